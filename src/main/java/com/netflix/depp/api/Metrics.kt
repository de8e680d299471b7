/*
 * The visibility metrics of a list, under the name the section treatments give them.
 */
package com.netflix.depp.api

import com.netflix.depp.impl.e.CompositeMetrics

typealias Metrics = CompositeMetrics

/*
 * Marks element data whose value is its own key in a lazy list (data classes compare by value).
 */
package com.netflix.depp.impl.pinot.model

interface CacheKeyProvider

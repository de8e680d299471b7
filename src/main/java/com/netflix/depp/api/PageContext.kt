/*
 * What a page hands its sections to draw with.
 */
package com.netflix.depp.api

interface PageContext

/*
 * What a page's sections call back into.
 */
package com.netflix.depp.api

interface PageActions

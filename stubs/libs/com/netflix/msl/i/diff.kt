/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. A user's authentication data.
 */
package com.netflix.msl.i

abstract class diff

/*
 * Hands out the ImageLoader that a screen uses.
 */
package com.netflix.image

interface ImageLoaderProvider {
    fun createImageLoader(): ImageLoader
}

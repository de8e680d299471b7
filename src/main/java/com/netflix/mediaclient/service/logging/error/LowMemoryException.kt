/*
 * Stands for a low-memory notification when it is saved as a termination.
 */
package com.netflix.mediaclient.service.logging.error

class LowMemoryException : Exception("low memory")

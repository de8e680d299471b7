/*
 * Thrown when the ESN has to migrate while the device has no network to do it.
 */
package com.netflix.msl;

public class EsnMigrationFailedNoNetworkException extends Exception {
}

/*
 * Supplies the device tier (the image resolution class) that sizes requested artwork, plus the
 * persistent-id setting; DeviceTierProvider and GraphqlClient are its other names.
 */
package com.netflix.nfgsdk.internal.graphql.client;

import com.netflix.mediaclient.util.SystemMetricsLogger;

public interface SystemMetricsSource {

    Boolean persistentIdEnabled();

    SystemMetricsLogger getDeviceTier();
}

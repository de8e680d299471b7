/*
 * The name under which the headless commands know the blob store implementation.
 */
package com.netflix.nfgsdk.internal.zenvadex

internal typealias BlobStoreImpl = com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl

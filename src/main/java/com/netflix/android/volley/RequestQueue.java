/*
 * The SDK's Volley request queue (the maker's fork, written from its callers): Google's queue with its
 * cache, network and dispatcher threads, which also takes the SDK's data requests.
 */
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.netflix.mediaclient.service.request.DataRequestQueue;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

public class RequestQueue extends com.android.volley.RequestQueue implements DataRequestQueue {
    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
    }

    /** Only the fork's own requests go on the queue; any other data request is refused. */
    @Override
    public boolean addDataRequest(NetflixDataRequest request) {
        if (!(request instanceof Request)) {
            return false;
        }
        add((Request<?>) request);
        return true;
    }
}

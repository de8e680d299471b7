/*
 * Supplies one typed Apollo fragment data value on request.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

public interface DataSource<T extends Fragment.Data> {
    T data();
}

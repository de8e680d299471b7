/*
 * Wraps a DataSource of Apollo fragment data into a DataBinding.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

public interface DataAdapter {
    <T extends Fragment.Data, U extends DataSource<T>> DataBinding<T, U> wrap(DataSource<T> dataSource);
}

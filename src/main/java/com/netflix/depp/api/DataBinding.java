package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

/**
 * A data source wrapped by a DataAdapter, typed by its fragment data and its source.
 */
public interface DataBinding<T extends Fragment.Data, U extends DataSource<T>> {
}

package com.netflix.mediaclient.ui.achievements.epoxy_models;

import androidx.annotation.Nullable;

/**
 * The Epoxy model for {@link OfflineModel}, in the form Epoxy's processor gives it.
 */
public class OfflineModel_ extends OfflineModel {
    @Override
    public OfflineModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof OfflineModel_ && super.equals(o));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

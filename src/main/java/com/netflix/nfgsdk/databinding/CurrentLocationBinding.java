/*
 * Wraps an inflated layout whose root is a LinearLayout holding two text views, giving typed
 * access to them. bind is the only way to create an instance. It looks up each required child by
 * id and returns a binding holding both, or throws naming the first id it could not find.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class CurrentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocationLabel;

  @NonNull
  public final TextView text;

  private CurrentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocationLabel, @NonNull TextView text) {
    this.rootView = rootView;
    this.currentLocationLabel = currentLocationLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. id keeps the last id
    // tried, so if both views are absent the message names currentLocationLabel, the first one
    // checked.
    missingId: {
      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the passed view is a LinearLayout; any other root type raises
      // ClassCastException here, after both children were found.
      return new CurrentLocationBinding((LinearLayout) rootView, currentLocationLabel, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Views of list_item_country_selector_takeover: the country's text and the current-location label.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.R;

/**
 * Holds the two text views of one inflated country row. bind is the only way to get an instance,
 * since the constructor is private.
 */
public final class ListItemCountrySelectorBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView currentLocationLabel;

  private ListItemCountrySelectorBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull TextView currentLocationLabel) {
    this.rootView = rootView;
    this.textView = textView;
    this.currentLocationLabel = currentLocationLabel;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySelectorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw below names the view that failed. That is text
    // when the first lookup fails, and currentLocationLabel when only the second does.
    int id = R.id.text;
    TextView textView = (TextView) ViewFinder.findChildView(rootView, id);
    if (textView != null) {
      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = (TextView) ViewFinder.findChildView(rootView, id);
      if (currentLocationLabel != null) {
        // Returned only when both lookups succeed. Any other path falls through to the throw.
        return new ListItemCountrySelectorBinding(rootView, textView, currentLocationLabel);
      }
    }
    // The missing view's resource name goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Views of country_flag_picker, a merge layout inflated into the picker itself: the flag image.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.R;

public final class CountryFlagPickerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView flagImage;

  private CountryFlagPickerBinding(@NonNull View rootView, @NonNull ImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which becomes the root. */
  @NonNull
  public static CountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.country_flag_picker, parent);
    int id = R.id.flag_image;
    ImageView flagImage = (ImageView) ViewFinder.findChildView(parent, id);
    if (flagImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
    return new CountryFlagPickerBinding(parent, flagImage);
  }
}

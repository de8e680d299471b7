/*
 * Inflates the welcome-games layout, requires six children to be present and keeps only the first
 * of them, the button, as a public field. That field sits next to the NestedScrollView root
 * returned by getRoot and getRootLayout. The remaining five lookups serve only as presence checks:
 * any absent one makes inflate throw a NullPointerException naming its ID instead of returning a
 * binding.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class WelcomeGamesLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton button;

  private WelcomeGamesLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public final NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeGamesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.welcome_games_layout, parent, false);
    int id;
    // Checks run button, content, imageView, signout, sub_header, textView2; id tracks the current
    // one, so a layout lacking both signout and textView2 is reported as missing R.id.signout.
    missingId: {
      id = R.id.button;
      NetflixTextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      NetflixImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signout;
      NetflixTextButton signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Only button is handed to the constructor; signout is also a NetflixTextButton, but callers
      // must find it from getRoot. The cast throws if the layout root is not a NestedScrollView.
      return new WelcomeGamesLayoutBinding((NestedScrollView) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profiles layout whose root is a NestedScrollView, exposing its inner ConstraintLayout
 * and a Flow helper. bind takes an already-inflated root and checks each required id in order. It
 * throws a NullPointerException naming the first id that is absent; otherwise it returns a binding
 * with all views set.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  public final Flow profilesFlow;

  /**
   * Private with no accessor, though bind still requires it to exist.
   */
  @NonNull
  private final NetflixTextView textView2;

  private ProfilesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView scrollView,
      @NonNull Flow profilesFlow, @NonNull NetflixTextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.profilesFlow = profilesFlow;
    this.textView2 = textView2;
  }

  /**
   * Returns the root passed to bind, typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewFinder.findChildView(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException after the first
      // lookup has passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.profilesFlow;
      Flow profilesFlow = (Flow)ViewFinder.findChildView(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ProfilesBinding((NestedScrollView) rootView, constraintLayout, scrollView,
          profilesFlow, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the status_bar_ongoing_event_progress_bar layout. inflate creates the tree
 * without attaching it, adds it to the parent only on request and hands the root to bind. bind
 * resolves seven child views by id in order and throws, naming the first id that is absent. The
 * root LinearLayout fills both rootView and notificationLayout.
 */
package com.netflix.NGP.QueensGambitChess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.QueensGambitChess.R;

public final class StatusBarOngoingEventProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView: bind takes it from the root instead of doing a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  private StatusBarOngoingEventProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView description,
      @NonNull LinearLayout notificationLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarFrame, @NonNull TextView progressText,
      @NonNull TextView timeRemaining, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.description = description;
    this.notificationLayout = notificationLayout;
    this.progressBar = progressBar;
    this.progressBarFrame = progressBarFrame;
    this.progressText = progressText;
    this.timeRemaining = timeRemaining;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next lines, so the
    // method always gets the inflated root back.
    View root = inflater.inflate(R.layout.status_bar_ongoing_event_progress_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarOngoingEventProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout notificationLayout = (LinearLayout) rootView;

      // From here the ids use underscore names such as progress_bar, while the fields use camel
      // case, so field names need not match ids.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_frame;
      FrameLayout progressBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFrame == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatusBarOngoingEventProgressBarBinding((LinearLayout) rootView, appIcon,
          description, notificationLayout, progressBar, progressBarFrame, progressText,
          timeRemaining, title);
    }
    // Builds the message from the id recorded just before the failed lookup; if only title is
    // missing, it names the title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the downloader_progress layout in a typed holder, so callers reach its sixteen child views
 * and root through final fields. inflate builds the view tree without attaching it and then passes
 * the root to bind. bind looks up each required child by id in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. Once built, every field points into that one tree and none can be reassigned.
 */
package com.netflix.NGP.QueensGambitChess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.QueensGambitChess.R;

public final class DownloaderProgressBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts it to RelativeLayout, so a layout whose root has
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout approveCellular;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout downloaderDashboard;

  @NonNull
  public final LinearLayout downloaderDashboard2;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final TextView progressAsFraction;

  @NonNull
  public final TextView progressAsPercentage;

  @NonNull
  public final TextView progressAverageSpeed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTimeRemaining;

  @NonNull
  public final Button resumeOverCellular;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textPausedParagraph1;

  @NonNull
  public final TextView textPausedParagraph2;

  @NonNull
  public final Button wifiSettingsButton;

  /**
   * Private so that only bind can create instances, after it has checked that every child view is
   * present.
   */
  private DownloaderProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout approveCellular, @NonNull LinearLayout buttonRow,
      @NonNull Button cancelButton, @NonNull LinearLayout downloaderDashboard,
      @NonNull LinearLayout downloaderDashboard2, @NonNull Button pauseButton,
      @NonNull TextView progressAsFraction, @NonNull TextView progressAsPercentage,
      @NonNull TextView progressAverageSpeed, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTimeRemaining, @NonNull Button resumeOverCellular,
      @NonNull TextView statusText, @NonNull TextView textPausedParagraph1,
      @NonNull TextView textPausedParagraph2, @NonNull Button wifiSettingsButton) {
    this.rootView = rootView;
    this.approveCellular = approveCellular;
    this.buttonRow = buttonRow;
    this.cancelButton = cancelButton;
    this.downloaderDashboard = downloaderDashboard;
    this.downloaderDashboard2 = downloaderDashboard2;
    this.pauseButton = pauseButton;
    this.progressAsFraction = progressAsFraction;
    this.progressAsPercentage = progressAsPercentage;
    this.progressAverageSpeed = progressAverageSpeed;
    this.progressBar = progressBar;
    this.progressTimeRemaining = progressTimeRemaining;
    this.resumeOverCellular = resumeOverCellular;
    this.statusText = statusText;
    this.textPausedParagraph1 = textPausedParagraph1;
    this.textPausedParagraph2 = textPausedParagraph2;
    this.wifiSettingsButton = wifiSettingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the XML root's layout params are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static DownloaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root by hand, so the method binds
    // the layout's own root; the inflater would return the parent instead if it attached the view
    // itself.
    View root = inflater.inflate(R.layout.downloader_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its annotation, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order only affects the error: the first missing id in this sequence is the one
   * reported, so if both cancelButton and pauseButton are absent, the message names cancelButton.
   */
  @NonNull
  public static DownloaderProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.approveCellular;
      LinearLayout approveCellular = ViewBindings.findChildViewById(rootView, id);
      if (approveCellular == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloaderDashboard;
      LinearLayout downloaderDashboard = ViewBindings.findChildViewById(rootView, id);
      if (downloaderDashboard == null) {
        break missingId;
      }

      id = R.id.downloaderDashboard2;
      LinearLayout downloaderDashboard2 = ViewBindings.findChildViewById(rootView, id);
      if (downloaderDashboard2 == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.progressAsFraction;
      TextView progressAsFraction = ViewBindings.findChildViewById(rootView, id);
      if (progressAsFraction == null) {
        break missingId;
      }

      id = R.id.progressAsPercentage;
      TextView progressAsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressAsPercentage == null) {
        break missingId;
      }

      id = R.id.progressAverageSpeed;
      TextView progressAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressAverageSpeed == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTimeRemaining;
      TextView progressTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeRemaining == null) {
        break missingId;
      }

      id = R.id.resumeOverCellular;
      Button resumeOverCellular = ViewBindings.findChildViewById(rootView, id);
      if (resumeOverCellular == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textPausedParagraph1;
      TextView textPausedParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (textPausedParagraph1 == null) {
        break missingId;
      }

      id = R.id.textPausedParagraph2;
      TextView textPausedParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (textPausedParagraph2 == null) {
        break missingId;
      }

      id = R.id.wifiSettingsButton;
      Button wifiSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root itself is never searched for and
      // is taken as given.
      return new DownloaderProgressBinding((RelativeLayout) rootView, approveCellular, buttonRow,
          cancelButton, downloaderDashboard, downloaderDashboard2, pauseButton,
          progressAsFraction, progressAsPercentage, progressAverageSpeed, progressBar,
          progressTimeRemaining, resumeOverCellular, statusText, textPausedParagraph1,
          textPausedParagraph2, wifiSettingsButton);
    }
    // getResourceName turns the int id into its package:type/name string, such as the entry for
    // buttonRow, so the message is readable; an id the resources don't know would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

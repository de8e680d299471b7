package com.netflix.nfgsdk.internal.progression.achievements.ui;

import android.app.Activity;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Controller for displaying achievements.
 */
public interface AchievementController {

	/**
	 * Displays the given achievements in the given {@link Activity}.
	 *
	 * @param activity current host {@link Activity} ref.
	 * @param achievements to show
	 * @param onOverlayDismiss callback
	 * @param continuation for coroutine
	 * @return the returned Object stands for co-routine status (resumed or suspended)
	 */
  Object show(
		  WeakReference<Activity> activity,
		  List<Achievement> achievements,
		  Function1<? super Continuation<? super Unit>, ?> onOverlayDismiss,
		  Continuation<? super Unit> continuation
  );

	/**
	 * Disposes of all used resources.
	 */
	void dispose();
}

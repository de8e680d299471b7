/*
 * Logs each game access callback and passes it on. An error goes straight to the delegate. A
 * success is first handed to the target object through a method looked up by reflection, and only
 * then goes to the delegate. A null delegate is skipped in both paths.
 */
package com.netflix.nfgsdk.internal.session;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.reflect.ClassResolver;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult;

import java.lang.reflect.Method;

public class GameAccessListenerWrapper implements GameAccessListener {
 GameAccessListener delegate;
 Object target;

 public GameAccessListenerWrapper(GameAccessListener delegate, Object target) {
  this.delegate = delegate;
  this.target = target;
 }

 @Override
 public void onGameAccessError(Status statusCode) {
  Log.log("nf_gameSession", "onCheckGameAccessError statusCode=" + statusCode);
  if (this.delegate != null) {
   this.delegate.onGameAccessError(statusCode);
  }
 }

 @Override
 public void onGameAccessSuccess(GameAccessResult accessInfo) {
  try {
   Log.log("nf_gameSession", "onCheckGameAccessSuccess " + accessInfo);

   // Forwards the result to the target through a method resolved at runtime.
   try {
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // The class and method are looked up again on every success.
    Method method = ((Class) ClassResolver.resolve((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 44, (char) (View.resolveSizeAndState(0, 0, 0) + 55368), Color.blue(0) + 324)).getMethod("AuthFailureError", GameAccessResult.class);
    Object[] args = new Object[]{accessInfo};
    method.invoke(this.target, args);
   } catch (Throwable e) {
    // Exceptions from the reflective call are unwrapped to their cause, so the target's own
    // exception propagates and the delegate is not notified.
    Throwable cause = e.getCause();
    throw cause != null ? cause : e;
   }

   // The delegate hears of success only after the target call returned normally.
   if (this.delegate != null) {
    this.delegate.onGameAccessSuccess(accessInfo);
   }

  } catch (Throwable e) {
   throw sneakyThrow(e);
  }
 }

 // Rethrows any throwable without declaring it.
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}

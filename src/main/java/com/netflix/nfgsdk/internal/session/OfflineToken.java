/*
 * Keeps an offline token and its expiry in memory and persists the token in app preferences under
 * one key. save stores a new token and derives its expiry from the token. load fills the fields
 * from preferences only while nothing is loaded yet. clear resets both fields and the stored
 * value. isValid compares the expiry with the current clock.
 */
package com.netflix.nfgsdk.internal.session;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflect.ClassResolver;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.lang.reflect.Method;

public class OfflineToken {
 /**
  * -1 means no token is loaded; load treats it as the not-yet-loaded marker.
  */
 public long expiryTimeMs;
 public String token;

 private OfflineToken() {
  this.expiryTimeMs = -1L;
  this.token = "";
 }

 public boolean isValid() {
  long currentTimeMs = System.currentTimeMillis();
  // An expiry of 0 or less counts as valid, so a cleared or never-loaded token (-1) is reported
  // valid. With expiry 1000 and a current time of 2000, the result is false.
  if (this.expiryTimeMs > 0L && currentTimeMs > this.expiryTimeMs) {
   Log.log("nf_gameSession", "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d", this.expiryTimeMs, currentTimeMs);
   return false;
  } else {
   Log.log("nf_gameSession", "isValid yes");
   return true;
  }
 }

 public void clear(@NonNull Context context) {
  this.token = "";
  this.expiryTimeMs = -1L;
  // Writing null removes the stored token value.
  PreferenceUtils.putString(context, "pref_ngp_offlinetoken", (String) null);
 }

 public void load(@NonNull Context context) {
  try {
   // Loads once: after a load or save the expiry is no longer -1, unless the derived expiry is
   // itself -1.
   if (this.expiryTimeMs == -1L) {
    String offlineToken = PreferenceUtils.getString(context, "pref_ngp_offlinetoken", (String) null);
    if (offlineToken != null) {
     long newExpiryTimeMs;
     // The expiry time is read from the token through a method resolved at runtime.
     try {
      Method method = ((Class) ClassResolver.resolve(MotionEvent.axisFromString("") + 44, (char) (55368 - (ViewConfiguration.getFadingEdgeLength() >> 16)), Color.green(0) + 324)).getDeclaredMethod("AuthFailureError", String.class);
      Object[] args = new Object[]{offlineToken};
      // The static method is called with no receiver and the token, and its Long result is unboxed
      // as the expiry.
      newExpiryTimeMs = ((Long) method.invoke((Object) null, args)).longValue();
     } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw cause != null ? cause : e;
     }

     // Fields are assigned only after the expiry is derived, so a failed lookup leaves them
     // unchanged.
     this.expiryTimeMs = newExpiryTimeMs;
     this.token = offlineToken;
    }
   }

  } catch (Throwable e) {
   throw sneakyThrow(e);
  }
 }

 public void save(@NonNull Context context, String offlineToken) {
  try {
   // A null token is ignored: nothing is stored and the fields are kept.
   if (offlineToken != null) {
    // Persisted before the expiry is derived. If derivation throws, preferences hold the new token
    // while the fields keep their old values.
    PreferenceUtils.putString(context, "pref_ngp_offlinetoken", offlineToken);

    long newExpiryTimeMs;
    try {
     Method method = ((Class) ClassResolver.resolve(43 - Color.argb(0, 0, 0, 0), (char) ((android.os.Process.myTid() >> 22) + 55368), Color.argb(0, 0, 0, 0) + 324)).getMethod("AuthFailureError", String.class);
     Object[] args = new Object[]{offlineToken};
     newExpiryTimeMs = ((Long) method.invoke((Object) null, args)).longValue();
    } catch (Throwable e) {
     Throwable cause = e.getCause();
     throw cause != null ? cause : e;
    }

    this.expiryTimeMs = newExpiryTimeMs;
    this.token = offlineToken;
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

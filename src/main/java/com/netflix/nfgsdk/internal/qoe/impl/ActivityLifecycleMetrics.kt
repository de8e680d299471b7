/*
 * Forwards Android activity lifecycle callbacks for NetflixActivity instances, and visibility
 * changes pushed in by callers, to every registered MetricsListener. The constructor registers one
 * lifecycle callback object on the Application, so lifecycle events arrive only when the passed
 * context is the Application itself. With any other context, onVisible and onHidden still reach
 * listeners, but no lifecycle events do. Listeners are called in the order they were added. Each
 * call is wrapped, so an exception from one listener is logged and skipped without stopping the
 * rest or reaching the framework.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.ActivityMetrics

/**
 * Reports metrics around activity lifecycle of all [NetflixActivity] and visibility status of its
 * content to the user.
 *
 * @see ActivityMetrics
 */
internal class ActivityLifecycleMetrics(context: Context) : ActivityMetrics {
  /**
   * Holds listeners in registration order; a listener added twice gets each event twice.
   */
  private val listeners = mutableListOf<ActivityMetrics.MetricsListener>()

  /**
   * A non-Application context, such as an Activity, makes the cast yield null, and nothing is
   * registered.
   */
  init {
    (context as? Application)?.registerActivityLifecycleCallbacks(
      object : Application.ActivityLifecycleCallbacks {

        override fun onActivityStarted(activity: Activity) {
          // Activities of other types are ignored, so listeners always receive a NetflixActivity.
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityStarted(activity)
              } catch (e: Throwable) {
                // Catching Throwable keeps a failing listener, including one throwing
                // JSONException from onActivityStarted, from breaking dispatch to later listeners.
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivityStopped(activity: Activity) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityStopped(activity)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivityDestroyed(activity: Activity) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityDestroyed(activity)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityCreated(activity, savedInstanceState)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivitySaveInstanceState(activity, outState)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivityPaused(activity: Activity) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityPaused(activity)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }

        override fun onActivityResumed(activity: Activity) {
          if (activity is NetflixActivity) {
            listeners.forEach {
              try {
                it.onActivityResumed(activity)
              } catch (e: Throwable) {
                Log.e(logTag, ". ${e.message}, $e")
              }
            }
          }
        }
      })
  }

  /**
   * No method removes a listener, so one added stays for the life of this object.
   */
  override fun addListener(listener: ActivityMetrics.MetricsListener) {
    listeners.add(listener)
  }

  /**
   * Called from the visibility sources wired in QoeManager; unlike lifecycle events, it has no
   * activity filter.
   */
  override fun onVisible() {
    listeners.forEach {
      try {
        it.onVisible()
      } catch (e: Throwable) {
        Log.e(logTag, ". ${e.message}, $e")
      }
    }
  }

  override fun onHidden() {
    listeners.forEach {
      try {
        it.onHidden()
      } catch (e: Throwable) {
        Log.e(logTag, ". ${e.message}, $e")
      }
    }
  }

  companion object : Logger("NetflixActivityQoeLifecycle")
}

/*
 * Lifecycle hooks for NetflixActivity instances plus app-level start and stop. Every method has an
 * empty default body, so implementers override only the events they need. onActivityStop is
 * declared able to throw JSONException.
 */
package activitylistener

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityCallbacks  {
    fun onActivityCreate(activity: NetflixActivity, bundle: Bundle?) {}
    fun onActivityDestroy(activity: NetflixActivity) {}
    fun onActivityStart(activity: NetflixActivity) {}
    fun onActivityPause(activity: NetflixActivity) {}
    fun onActivityResume(activity: NetflixActivity) {}
    fun onActivitySaveState(activity: NetflixActivity, bundle: Bundle) {}
    @Throws(JSONException::class)
    fun onActivityStop(activity: NetflixActivity) {}
    fun onAppStop() {}
    fun onAppStart() {}
}

/*
 * Converts a list of UserProfileSource items into a new ArrayList of UserProfileImpl. Each item
 * yields one entry, built from its profileData(), in input order, and an empty list gives an empty
 * result.
 */
package app.text2

import achievements3.UserProfileSource
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl

abstract class UserProfileMapper {

    companion object {
        @JvmStatic
        private var listName = ""

        init {
            initStrings(false)
        }

        fun toUserProfiles(list: List<UserProfileSource>): ArrayList<UserProfileImpl> {
            val out = arrayListOf<UserProfileImpl>()
            for (e in list) {
                out += UserProfileImpl(e.profileData())
            }
            return out
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            listName = TextDecoder.decode("")
        }
    }
}

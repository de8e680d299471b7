/*
 * Holds an account's owner GUID and profile list, converting the raw profile fragments into user
 * profiles and deriving a User from whichever profile is flagged primary. The second constructor
 * must run in its written order, since the primary-profile getter reads the converted list. The
 * companion object picks a MediaDrm implementation by SDK level, and it reads a whole file into a
 * byte array after checking that the file exists, is not a directory and is readable.
 */
package com.netflix.mediaclient.drm

import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.drm.api.MediaDrmApi
import com.netflix.mediaclient.service.webclient.model.leafs.User
import com.netflix.mediaclient.service.webclient.model.leafs.game.ProfileConverter
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfilesFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class AccountData {
    var user: User? = null
        private set

    private var profiles: List<ProfilesFragment.Profile>? = null
    var userProfiles: List<UserProfile>? = null
        private set

    var ownerGuid: String? = null
        private set

    /**
     * Returns the first profile flagged primary, or null when the list is null, empty or has no
     * primary entry.
     */
    val primaryProfile: UserProfile?
        get() {
            if (userProfiles != null && userProfiles!!.size > 0) {
                for (it in userProfiles!!) {
                    if (it.isPrimaryProfile) {
                        return it
                    }
                }
            }
            return null
        }

    constructor() {}

    constructor(ownerGuid: String, profiles: List<ProfilesFragment.Profile>) {
        this.ownerGuid = ownerGuid
        this.profiles = profiles
        // This must be assigned before primaryProfile is read below, because the getter scans
        // userProfiles and would otherwise see null.
        userProfiles = ProfileConverter.toUserProfiles(profiles)
        val primaryProfile = primaryProfile
        // The user is left null when no converted profile is flagged primary.
        this.user = if (primaryProfile != null)
            User(primaryProfile.profileGuid, primaryProfile.profileName)
        else
            null
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{ownerGuid='").append(ownerGuid).append('\'').append(", user=").append(user).append(", userProfiles=[\n")
        // orEmpty makes a null profile list print as empty brackets instead of failing.
        for (profile in userProfiles.orEmpty()) {
            sb.append(profile).append(",\n")
        }
        sb.append("]}")
        return sb.toString()
    }

    companion object {
        @Throws(IOException::class)
        private fun copyStream(input: InputStream, output: OutputStream): Long {
            var count: Long = 0
            var n = 0
            val buf = ByteArray(4096)
            do {
                n = input.read(buf)
                if (-1 != n) {
                    count += n.toLong()
                    output.write(buf, 0, n)
                }
            } while (-1 != n)
            return count
        }

        // Below API 28 the legacy MediaDrm wrapper is used.
        @JvmStatic
        @Throws(UnsupportedSchemeException::class)
        fun createForSdk(uuid: UUID): MediaDrmClient {
            // SDK 27 and below get the legacy wrapper, and 28 and above get the API 28 client.
            return if (DeviceUtils.getSdkVersion() < 28) {
                LegacyMediaDrm(uuid)
            } else {
                MediaDrmApi28(uuid)
            }
        }

        /**
         * Same choice as createForSdk, but callers are serialised on the companion object.
         */
        @JvmStatic
        @Synchronized
        @Throws(UnsupportedSchemeException::class)
        fun createSynchronized(uuid: UUID): MediaDrmApi {
            return if (DeviceUtils.getSdkVersion() < 28) {
                LegacyMediaDrm(uuid)
            } else {
                MediaDrmApi28(uuid)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFileBytes(path: String): ByteArray {
            return AccountData.readFileBytes(File(path.replaceFirst("file://", "")))
        }

        @Throws(IOException::class)
        private fun readFileBytes(file: File): ByteArray {
            if (!file.exists()) {
                throw FileNotFoundException("File '$file' does not exist")
            }
            if (file.isDirectory) {
                throw IOException("File '$file' exists but is a directory")
            }
            if (!file.canRead()) {
                throw IOException("File '$file' cannot be read")
            }

            val stream = FileInputStream(file)
            try {
                val output = ByteArrayOutputStream()
                AccountData.copyStream(stream, output)
                return output.toByteArray()
            } finally {
                // The stream is closed even when the copy throws, and a failure while closing does
                // not replace the result or the earlier exception.
                try {
                    stream.close()
                } catch (e: IOException) {
                    // errors while closing are ignored
                }
            }
        }
    }
}

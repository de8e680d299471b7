/*
 * Holds a labelled list of user profiles mapped through UserProfileMapper, and keeps the first one
 * flagged as primary as a PrimaryProfile built from its guid and name. The init block maps the
 * list before searching it, so profiles is assigned by the time findPrimaryProfile runs. toString
 * joins prefix, label, separator, the primary profile, every profile and suffix, reading strings
 * that the companion sets by passing literals through decodeString.
 */
package profile

import app.text2.UserProfileMapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class ProfileHolder(val label: String, userProfiles: List<UserProfile>) {
    val profiles: ArrayList<UserProfile>?
    val primaryProfile: PrimaryProfile?

    fun findPrimaryProfile(): UserProfile? {
        profiles?.let { profiles ->
            if (profiles.isNotEmpty()) {
                // Gives null when the list is null, empty, or holds no primary entry.
                return profiles.firstOrNull { it.isPrimaryProfile }
            }
        }
        return null
    }

    override fun toString(): String {
        val sb = kotlin.text.StringBuilder()
        sb.append(StringBuilder(prefix).append(label).append(separator).append(primaryProfile).append("").toString())
        profiles!!.forEach { profile ->
            sb.append(profile.toString().plus(""))
        }

        return sb.append(suffix).toString()
    }

    init {
        profiles = UserProfileMapper.toUserProfiles(userProfiles)
        val primary = findPrimaryProfile()
        primaryProfile = primary?.let {
            PrimaryProfile(primary.profileGuid, primary.profileName)
        }
    }

    companion object {
        var keyTable: CharArray? = null

        lateinit var suffix: String
        lateinit var messageName: String
        lateinit var separator: String
        lateinit var prefix: String
        lateinit var resultMessage: String
        lateinit var listMessage: String
        init {
            // Runs when the companion is first initialized, so the lateinit strings are assigned
            // before toString reads them.
            initStrings(false)
        }

        // XORs each character with a lazily generated key table
        fun decodeString(str: String): String {
            val key: Int = 3
            if (keyTable == null) {
                keyTable = CharArray(0x7FFF)
                var i = 0
                var tmp = key
                while (i < 0x7FFF) {
                    tmp = (53 + (i xor tmp) + tmp) % 0x3F
                    keyTable!![i] = tmp.toChar()
                    ++i
                }
            }

            val decoded = CharArray(str.length)
            val chars = str.toCharArray()

            for (i in chars.indices) {
                decoded[i] = (chars[i].code xor keyTable!![i].code).toChar()
            }
            return String(decoded)
        }

        fun initStrings(decode: Boolean) {
            // With true, the false pass runs first and every field is then assigned again, so both
            // paths end with the same values.
            if(decode) initStrings(false)
            suffix = decodeString("")
            messageName = decodeString("")
            separator = decodeString("")
            prefix =  decodeString("")
            resultMessage =  decodeString("")
            listMessage = decodeString("")
        }
    }
}

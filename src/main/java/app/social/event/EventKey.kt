/*
 * Identifies an event by a name plus criteria data, and gives value equality over both so keys
 * from different events can be compared.
 */
package app.social.event

import app.events.JsonCriteria

class EventKey(val name: String, data: JsonCriteria) {

    /**
     * The constructor accepts JsonCriteria but stores it as EventCriteria; hashCode casts it back.
     */
    val data: EventCriteria = data

    companion object {
        private lateinit var nameError: String
        private lateinit var dataError: String
        private lateinit var prefix: String
        private lateinit var separator: String

        fun initStrings(flag: Boolean) {
            if (flag) {
                initStrings(false)
            }
            nameError = SocialMessageEvent.decryptString(
                ""
            )
            dataError = SocialMessageEvent.decryptString(
                ""
            )
            prefix = SocialMessageEvent.decryptString(
                ""
            )
            separator = SocialMessageEvent.decryptString(
                ""
            )
        }

        init {
            initStrings(false)
        }
    }

    override fun hashCode(): Int {
        // Multiplies the name's hash by 31 and adds the hash of the criteria's canonical form; the
        // cast always succeeds because data comes only from the JsonCriteria constructor
        // parameter.
        return name.hashCode() * 31 + (data as JsonCriteria).canonical.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventKey) return false
        if (name != other.name) return false
        if (data != other.data) return false
        return true
    }

    override fun toString(): String {
        // Renders as prefix, name, separator, data and ')', with the strings filled at companion
        // init.
        return prefix + name + separator + data + ')'
    }
}

package app.imageload

import android.app.Activity

/**
 * Creates the [ImageLoader] used for an activity.
 */
object ImageRepositoryFactory {
    @JvmField
    var keyTable: CharArray? = null

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    @JvmStatic
    fun decryptString(encrypted: String): String {

        // Built once on the first call and reused by every later call, so all strings decode
        // against the same table.
        if (keyTable == null) {

            keyTable = CharArray(0x7FFF)
            var k1 = 3
            var k2: Int
            for (idx in keyTable!!.indices) {
                k2 = idx xor k1
                // Entries always stay in 0..62. For index 0: (3 + (0 xor 3) + 50) % 63 = 56.
                k1 = (k1 + k2 + 50) % 63
                keyTable!![idx] = k1.toChar()
            }
        }

        val decrypted = CharArray(encrypted.length)
        val charSequence = encrypted.toCharArray()
        for (i in charSequence.indices) {
            // Inputs longer than 0x7FFF chars run past the table and throw
            // IndexOutOfBoundsException.
            decrypted[i] = (charSequence[i].code xor keyTable!![i].code).toChar()
        }

        return String(decrypted)
    }

    fun createRepository(activity: Activity): ImageLoader {
        return ActivityImageLoader(activity)
    }
}

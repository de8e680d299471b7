/*
 * Gives a new id for a diagnostics session.
 */
package app.diagnostics

import android.content.Context
import java.util.UUID

class IdReader(context: Context) {
    fun read(): String = UUID.randomUUID().toString()
}

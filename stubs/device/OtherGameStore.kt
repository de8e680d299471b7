/*
 * Stand-in for another game's part of the shared sign-in store (another app's content provider,
 * an outside program): keeps its entries in memory. install() puts one on this Robolectric device
 * under the other game's package, guarded by the ngpstore permission as the SDK declares it.
 */
package device

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap

class OtherGameStore : ContentProvider() {
    val entries: MutableMap<String, String> = ConcurrentHashMap()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val keys = projection ?: emptyArray()
        return MatrixCursor(keys).apply { addRow(keys.map { entries[it] }) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        values?.keySet()?.forEach { key -> values.getAsString(key)?.let { entries[key] = it } }
        return values?.size() ?: 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = uri.also { update(uri, values, null, null) }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        private const val PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"

        fun install(packageName: String): OtherGameStore {
            val info = ProviderInfo().apply {
                authority = "$packageName.ngpstore"
                this.packageName = packageName
                name = OtherGameStore::class.java.name
                exported = true
                grantUriPermissions = true
                readPermission = PERMISSION
                writePermission = PERMISSION
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
            val packageManager = ApplicationProvider.getApplicationContext<android.content.Context>().packageManager
            shadowOf(packageManager).addOrUpdateProvider(info)
            return Robolectric.buildContentProvider(OtherGameStore::class.java).create(info).get()
        }
    }
}

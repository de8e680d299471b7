/*
 * Checks whether the app's SSO setup is complete and, for builds whose signer passes the verifier,
 * warns the user through a dialog when it is not. The four checks run once, in field-initializer
 * order, when getInstance builds the single instance, and each one turns any PackageManager
 * exception into false. checkConfiguration then reads the stored results and either runs the
 * caller's continuation at once or holds it until the warning dialog is dismissed. After that,
 * configurationAccepted stops further warnings for this instance.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider

class SystemMetricsCollector(
    private val application: Application,
    private val verifier: SignatureVerifier
) {
    /**
     * These results are computed once at construction and are public mutable fields, so later
     * changes to the installed package are not seen unless a field is reassigned.
     */
    @JvmField
    var permissionDeclared: Boolean = checkSsoPermissionDeclared()
    @JvmField
    var permissionRequested: Boolean = checkSsoPermissionRequested()
    @JvmField
    var providerConfigured: Boolean = checkProviderConfigured()
    @JvmField
    var signatureValid: Boolean = checkSignature()

    /**
     * Only acceptConfiguration sets this, after the user taps OK, and it stays true for the life
     * of the singleton.
     */
    private var configurationAccepted = false

    interface SignatureVerifier {
        @Throws(Exception::class)
        fun verify(packageInfo: PackageInfo): Boolean
    }

    fun checkConfiguration(activity: NetflixActivity, postProcess: () -> Unit) {
        if (signatureValid) {
            // only Netflix-signed builds are held to the SSO configuration checks
            if ((!permissionDeclared || !permissionRequested || !providerConfigured) && !configurationAccepted) {
                // postProcess is not called on this path; it runs only from the dialog's OK
                // handler, so the caller's flow waits until the user confirms.
                showSSOWarningDialog(activity, postProcess)
                return
            }
        }

        // Reached when the signature check failed, when all three configuration checks passed, or
        // after an earlier acceptance.
        postProcess()
    }

    private inline fun acceptConfiguration(collector: SystemMetricsCollector, crossinline postProcess: () -> Unit) {
        collector.configurationAccepted = true
        postProcess()
    }

    private fun showSSOWarningDialog(activity: NetflixActivity, postProcess: () -> Unit) {
        val error = arrayListOf(
            "❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")
        activity.displayServiceAgentDialog(
            "Game configuration issues",
            "This game is not acceptable for publication.\n${error.joinToString("\n")}",
            activity.getString(R.string.label_ok), {
                acceptConfiguration(this, postProcess)
            },
            false
        )
    }

    // Check APK signature validity
    @Suppress("TooGenericExceptionCaught")
    private fun checkSignature(): Boolean {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            verifier.verify(packageInfo)
        } catch (t: Exception) {
            Log.logException(TAG, t, "Failed to verify Netflix signature.")
            false
        }
    }

    // Check if ngpstore permission is declared
    @Suppress("TooGenericExceptionCaught")
    private fun checkSsoPermissionDeclared(): Boolean {
        return  try {
            // getPermissionInfo throws when no installed app defines the permission, and the catch
            // maps that to false. PROTECTION_NORMAL (0) masked with PROTECTION_SIGNATURE (2) gives
            // 0 and fails, while a signature-level permission passes.
            val permInfo = application.packageManager.getPermissionInfo(
                ngpstorePermission, PackageManager.GET_META_DATA)
            // Check protection level
            (permInfo.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
        } catch (t: Exception) {
            Log.logException(TAG, t, "SSO permission not declared.")
            false
        }
    }

    // Check if ngpstore permission is requested
    @Suppress("TooGenericExceptionCaught")
    private fun checkSsoPermissionRequested(): Boolean {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName, PackageManager.GET_PERMISSIONS)
            val requestedPerms = packageInfo.requestedPermissions
            // requestedPermissions is null when the manifest requests no permissions, and that
            // case counts as not requested.
            requestedPerms?.contains(ngpstorePermission) ?: false
        } catch (t: Exception) {
            Log.logException(TAG, t, "SSO permission not requested.")
            false
        }
    }

    // Check if content provider is properly configured
    @Suppress("TooGenericExceptionCaught")
    private fun checkProviderConfigured(): Boolean {
        return try {
            val providerInfo = application.packageManager.getProviderInfo(
                ComponentName(application.packageName, NgpContentProvider::class.java.name),
                PackageManager.GET_META_DATA
            )
            // All five conditions must hold; if the provider is not declared, getProviderInfo
            // throws and the result is false.
            providerInfo.let {
                it.enabled && it.exported && it.grantUriPermissions &&
                        it.readPermission == ngpstorePermission &&
                        it.writePermission == ngpstorePermission
            }
        } catch (t: Exception) {
            Log.logException(TAG, t, "SSO content provider misconfigured.")
            false
        }
    }

    companion object {
        private const val TAG = "nf_GameConfigurationChecks"
        private const val ngpstorePermission = "com.netflix.nfgsdk.permission.ngpstore"

        @Volatile
        private var instance: SystemMetricsCollector? = null

        private fun defaultVerifier(): SignatureVerifier {
            return CertificateSignatureVerifier()
        }

        fun getInstance(
            context: Context,
            verifier: SignatureVerifier = defaultVerifier()
        ): SystemMetricsCollector {
            // Double-checked creation: the verifier argument matters only on the first call, and
            // later calls return the existing instance whatever verifier or context they pass.
            return instance ?: synchronized(this) {
                instance ?: SystemMetricsCollector(
                    context.applicationContext as Application,
                    verifier
                ).also { instance = it }
            }
        }
    }
}

/*
 * Decides whether an app's current signing certificates come from the expected issuer by parsing
 * each signer as X.509 and matching on its issuer name.
 */
package com.netflix.mediaclient.util

import android.content.pm.PackageInfo
import com.netflix.mediaclient.Log
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal class CertificateSignatureVerifier : SystemMetricsCollector.SignatureVerifier {
    private val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    @Throws(CertificateException::class)
    override fun verify(packageInfo: PackageInfo): Boolean {
        // A missing signingInfo or signer list gives false; a certificate that cannot be parsed
        // throws CertificateException, which checkSignature catches.
        packageInfo.signingInfo?.let { signingInfo ->
            val signature = signingInfo.apkContentsSigners ?: return false

            for (signature in signature) {
                val cert = certificateFactory.generateCertificate(signature.toByteArray().inputStream()) as X509Certificate

                val issuerName = cert.issuerDN.name
                Log.logMessage(
                    "nf_GameConfigurationChecks",
                    "Certificate Issuer Name: $issuerName")

                // This is a case-insensitive substring match on the issuer DN, so for example
                // "O=Netflix, Inc." passes; the first match ends the loop with true.
                if (issuerName.lowercase().contains("netflix")) {
                    return true
                }
            }
        }

        return false
    }
}

/*
 * Robolectric runner that starts the SDK the way Android does: it installs the manifest's content
 * providers before Application.onCreate, so androidx.startup's InitializationProvider runs the SDK's
 * initializers (Robolectric 4.18 leaves providers uninstalled by default).
 */
package com.netflix.games.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

class SdkTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass
            .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The SDK's background work outlives a test; the sandbox's Build constants are set up here,
        // on the test's thread, so that such work cannot be the first to load them between tests.
        Class.forName("android.os.Build\$VERSION", true, sandbox.robolectricClassLoader)
    }
}

/*
 * Builds the sanitised ImmutableConfig from the caller's Configuration, the application context
 * and connectivity.
 */
package com.bugsnag.android.internal.dag

import com.bugsnag.android.Configuration
import com.bugsnag.android.Connectivity
import com.bugsnag.android.internal.ImmutableConfig
import com.bugsnag.android.internal.sanitiseConfiguration

internal class ConfigModule(
    contextModule: ContextModule,
    configuration: Configuration,
    connectivity: Connectivity
) : DependencyModule() {
    /**
     * Computed when the module is constructed rather than through future, so resolveDependencies
     * never affects it.
     */
    val config: ImmutableConfig = contextModule.run {
        sanitiseConfiguration(contextModule.ctx, configuration, connectivity)
    }
}

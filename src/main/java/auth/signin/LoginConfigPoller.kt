/*
 * The older sign-in's login configuration holder, written from LoginConfigLoader, its one caller: it
 * holds the Apollo 3 repository that the loader queries and the listener that it reports to, and
 * keeps the configuration that the loader hands it.
 */
package auth.signin

import app.graphql.NgpLoginConfigurationData
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class LoginConfigPoller(val repository: GraphQLRepository, val listener: Listener) {
    fun interface Listener {
        fun onResult(status: Status)
    }

    var config: NgpLoginConfigurationData? = null
        private set

    /** Keeps a reply that holds the configuration and its countries (OK); any other is NGP_BAD_DATA, as the Apollo 4 fetcher checks it. */
    fun handleConfig(data: NgpLoginConfigurationData?) {
        if (data?.ngpLoginConfiguration == null || data.countries == null) {
            listener.onResult(CommonStatus.NGP_BAD_DATA)
            return
        }
        config = data
        listener.onResult(CommonStatus.OK)
    }
}

/*
 * Routes data requests onto a single Volley request queue, and treats MSL requests and direct
 * HTTPS requests differently. doInit must run first: it builds the GraphQL repository with this
 * agent as its sender, registers for the MSL agent's readiness, and creates and starts the queue
 * over an MSL HTTP stack. addRequest then does one of two things. It holds MSL requests until MSL
 * is ready, or it attaches auth, logging, user, web client and a timeout to HTTPS requests before
 * queueing them. Held MSL requests are sent again when MSL reports ready and are discarded if it
 * fails.
 */
package com.netflix.mediaclient.service.a

import android.os.Build
import android.text.TextUtils
import com.netflix.android.volley.Request
import com.netflix.android.volley.RequestQueue
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStatus
import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.net.a.NetworkSpeedControl
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.WebClientImpl
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MslHttpStack
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.WebClientAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.ClassNames
import com.netflix.mediaclient.util.FeatureFlags
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.util.ArrayList
import java.util.Collections

class NetworkAgent(
    platformClientContext: PlatformClientContext,
    agentNames: List<String>,
    clLogger: ClLogger,
    private val repositoryFactory: (WebClientImpl, DataRequestSender) -> GraphQLRepository,
    private val requestQueueFactory: RequestQueueFactory
) :
    BaseAgent(platformClientContext, agentNames, clLogger), NetworkAgentApi {
    /**
     * Set only by doInit; getGraphQLRepository throws IllegalStateException until then.
     */
    private var graphQLRepository: GraphQLRepository? = null
    /**
     * Null until doInit starts the queue; addRequest dereferences it with !!, so any request that
     * reaches the queue before doInit throws a NullPointerException.
     */
    private var requestQueue: RequestQueue? = null
    /**
     * Fixed at 10000 ms; used both as the MSL stack read timeout and as the per-request timeout
     * for HTTPS requests.
     */
    private val timeoutMs: Int = 10000
    /**
     * Public and mutable; the repository receives the instance held at doInit, while each HTTPS
     * request receives whatever instance this field holds when it is added.
     */
    @JvmField
    var webClient: WebClientImpl = WebClientImpl(platformClientContext)
    /**
     * MSL requests received while the MSL agent is not ready, wrapped in a synchronized list so
     * single adds and clears are atomic.
     */
    private val pendingMslRequests =
        Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())
    private val agentName: String = "NetworkAgent"

    override fun getName(): String {
        return agentName
    }

    override fun getTimeoutMs(): Int {
        return timeoutMs
    }

    override fun doInit() {
        Log.d("nf_networkAgent", "DataRequestSenderImpl starting doInit.")
        if (FeatureFlags.isControlNetworkSpeed() && !TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Log.d("nf_networkAgent", "setControlNetworkSpeed true")
            com.netflix.android.volley.d.set.getMetric()
            NetworkSpeedControl.configure(clientContext.androidContext)
        }
        // Passing this as the DataRequestSender lets the repository send its requests through
        // addRequest.
        graphQLRepository = repositoryFactory(webClient, this)
        val msl = collector[MslAgent::class.java]
        // Throws if no MslAgent is in the collector; the listener sends held MSL requests again
        // once MSL is ready.
        msl!!.addReadyListener(readyListener)
        val readTimeoutMs: Int = timeoutMs
        Log.d("nf_networkAgent", "Creating data request queue with threadPoolsize of 4")
        // The queue is tagged "msl", and its network layer wraps an MslHttpStack that uses the
        // same 10000 ms read timeout.
        val queue = requestQueueFactory.createQueue(
            com.netflix.android.volley.d.isValid(), BasicNetwork(
                clientContext.androidContext, MslHttpStack(
                    clientContext.androidContext,
                    requestQueueFactory,
                    readTimeoutMs
                )
            ), "msl"
        )
        queue.start()
        requestQueue = queue
        Log.d("nf_networkAgent", "DataRequestSenderImpl doInit completed.")
        // Set last, only after the repository exists and the queue has started.
        status = AppStatus.SUCCESS
    }

    /**
     * Synchronized so that direct callers and the ready listener add requests one at a time.
     * Returns true only when the request reaches the queue. A null input, a held MSL request or a
     * rejected profile guid each return false, and any other request type throws
     * IllegalStateException.
     */
    @Synchronized
    override fun addRequest(netflixDataRequest: NetflixDataRequest?): Boolean {
        if (netflixDataRequest == null) {
            Log.w("nf_networkAgent", "Request is null!")
            return false
        }

        if (netflixDataRequest is MSLVolleyRequest<*>) {
            val msl = collector[MslAgent::class.java]
            // A request held here still returns false to its caller, even though it is sent again
            // when MSL becomes ready.
            if (!msl!!.isReady) {
                Log.w("nf_networkAgent", "MSL agent is not ready, save request")
                pendingMslRequests.add(
                    netflixDataRequest as MSLVolleyRequest<*>
                )
                return false
            }

            Log.d(
                "nf_networkAgent", "Adding MSL request " +
                        describe(netflixDataRequest) + " to queue...",
            )
            val profileGuid = getProfileGuid(netflixDataRequest as MSLVolleyRequest<*>)
            // A guid found in the request headers must be accepted by the MSL agent; if
            // setProfileGuid returns false, the request is dropped rather than held.
            if (!profileGuid.isNullOrEmpty() &&
                !msl.setProfileGuid(profileGuid)
            ) {
                return false
            }
            // The request is handed to the MSL agent before it is added to the Volley queue.
            msl.enqueue(netflixDataRequest as MSLRequest)
            requestQueue!!.add(netflixDataRequest as Request<*>)
            return true
        } else if (netflixDataRequest is HttpsVolleyRequest<*>) {
            Log.d(
                "nf_networkAgent",
                "Adding direct request " + describe(netflixDataRequest) + " to queue...",
            )

            val authAgent = collector[DeviceAuthAgent::class.java]
            val loggingAgent = collector[LoggingAgent::class.java]
            val userAgent = collector[UserAgent::class.java]
            Log.d(
                "nf_networkAgent",
                "Setting default timeout value for data request to $timeoutMs ms"
            )
            // With timeoutMs fixed at 10000, the value passed is 10000; the 2500 ms fallback
            // applies only when timeoutMs is zero or negative.
            netflixDataRequest.CompositeMetrics(
                com.netflix.android.volley.CompositeMetrics(if (timeoutMs > 0) timeoutMs else 2500)
            )
            netflixDataRequest.setAuthAgent(authAgent)
            netflixDataRequest.setLoggingAgent(loggingAgent)
            netflixDataRequest.setUserAgent(userAgent)
            netflixDataRequest.setWebClient(webClient)
            requestQueue!!.add(netflixDataRequest as Request<*>)
            return true
        } else {
            throw IllegalStateException(
                "Not supported implementation of NetflixDataRequest: " +
                        netflixDataRequest::class.java.getSimpleName()
            )
        }
    }

    /**
     * Only NetflixApolloMslVolleyRequest instances are inspected; an absent header or any
     * exception while reading headers yields null, which addRequest treats as having no guid.
     */
    private fun getProfileGuid(request: MSLVolleyRequest<*>): String? {
        var profileGuid: String? = null
        if (request is NetflixApolloMslVolleyRequest) {
            try {
                val headers = request.headers
                profileGuid =
                    headers["X-Netflix-Internal-Profile-Guid"] as String?
            } catch (e: Exception) {
                // Headers unavailable; continue without a profile guid
            }
        }

        return profileGuid
    }

    override fun getGraphQLRepository(): GraphQLRepository {
        return graphQLRepository
            ?: throw IllegalStateException("GraphQLRepository not initialized")
    }

    override fun getWebClient(): WebClientAgent {
        return webClient
    }

    override fun getRequestQueueFactory(): RequestQueueFactory {
        return requestQueueFactory
    }


    /**
     * On ready, each held request goes back through addRequest; on failure, the held requests are
     * discarded under the list's lock.
     */
    private val readyListener: AgentReadyListener<Agent> = object : AgentReadyListener<Agent> {
        override fun onReady(requester: Agent) {
            val held = synchronized(pendingMslRequests) {
                val copy = ArrayList(pendingMslRequests)
                pendingMslRequests.clear()
                copy
            }
            for (request in held) {
                addRequest(request)
            }
        }

        override fun onFailed() {
            synchronized(pendingMslRequests) {
                pendingMslRequests.clear()
            }
        }
    }

    companion object {
        /**
         * Builds a log label: the simple class name when ClassNames.isNamed accepts it, otherwise
         * an HTTPS request's tag (its string form if the tag is not a String), otherwise an empty
         * string.
         */
        private fun describe(request: NetflixDataRequest): String {
            if (ClassNames.isNamed(request.javaClass.simpleName)) {
                return request.javaClass.getSimpleName()
            } else {
                if (request is HttpsVolleyRequest<*>) {
                    val tag = request.tag
                    if (tag is String) {
                        return tag
                    } else if (tag != null) {
                        return tag.toString()
                    }
                }
                return ""
            }
        }
    }

}

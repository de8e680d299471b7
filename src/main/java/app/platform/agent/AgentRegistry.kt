/*
 * The platform's agents, by name and by class, as the agents and the SDK's APIs look them up; it
 * also holds the GraphQL client that the network agent brings up and the shared sign-in store.
 */
package app.platform.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.AgentRepository
import app.graphql3.GraphQlRepository
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import endpoint.ServiceEndpoint

class AgentRegistry(
    @JvmField val clientContext: PlatformClientContext,
    agentList: List<Agent>,
) : AgentRepository {
    /** In the order the platform lists them; a later agent of the same name replaces an earlier one. */
    @JvmField
    val agents: Map<String, Agent> = LinkedHashMap<String, Agent>().apply {
        agentList.forEach { put(it.getAgentName(), it) }
    }
    private val all: List<Agent> = agentList.toList()

    @Volatile
    var graphQLClient: GraphQLClient? = null

    /** The repository of the Apollo 3 operations (app.graphql), to the endpoint setting's GraphQL URL. */
    val graphQLRepository: GraphQLRepository by lazy {
        GraphQlRepository(getAgent(ServiceEndpoint::class.java)?.graphqlUrl?.toString() ?: error("no service endpoint"))
    }

    /** The shared sign-in store of the SDK's games on this device. */
    @JvmField
    val ngpStore: NgpStoreApi = NgpStoreApi.create(clientContext, this)

    /** The app's foreground state, which the SDK's start hands to crash reporting and error logging. */
    private val appConfig by lazy { AppLifecycle(clientContext.getAppContext()) }

    fun appConfig(): AppLifecycle = appConfig

    /** The app's current configuration, which the DRM's crypto instance is created with. */
    fun getConfiguration(): android.content.res.Configuration = clientContext.getAppContext().resources.configuration

    override fun getAgentByName(agentName: String): Agent? = agents[agentName]

    fun getAgent(agentName: String): Agent? = getAgentByName(agentName)

    /** The first agent that is a [clazz], so an implementation answers for its interface. */
    override fun <T : Agent> getAgent(clazz: Class<T>): T? = all.firstOrNull { clazz.isInstance(it) }?.let(clazz::cast)

    operator fun <T : Agent> get(clazz: Class<T>): T? = getAgent(clazz)

    fun <T : Agent> getService(clazz: Class<T>): T? = getAgent(clazz)

    override fun <T : Agent> addAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<in T>) {
        val agent = getAgent(agentClass)
        if (agent == null) {
            Log.warn(TAG, "no agent ${agentClass.simpleName}")
            listener.onFailed()
            return
        }
        @Suppress("UNCHECKED_CAST")
        agent.addAgentReadyListener(listener as AgentReadyListener<in Agent>)
    }

    companion object {
        private const val TAG = "nf_AgentRegistry"
    }
}

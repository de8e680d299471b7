/*
 * Hosts a platform agent that follows the player's profile activation, keeps a session and timing
 * holder, and answers session-id, offline-login and game-access queries. start() reads stored ids
 * from preferences, may start a logging session, builds the shared AgentHolder and AgentState,
 * sends any pending delete report and then defers to the superclass. Until start() has run, both
 * agentHolder and agentState are null, so onPlayerAccessChanged, currentSessionId and
 * sendPendingDeleteReport return early or yield null. Later access-change events move the state
 * between started and stopped and can clear its recorded event timing.
 */
package app.diagnostics

import actions.StateTracker
import app.lifecycle.AppLifecycle
import app.platform.agent.AppHost
import app.report.ReportRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.game.access.CheckGameAccessRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.PrefsOfflineTokenStore
import com.netflix.nfgsdk.internal.user.BlobIdStoreUser

class DiagnosticsAgent(
    context: PlatformClientContext,
    creator: List<*>
) : AppHost(context, creator), AgentListener, BlobIdStoreUser {

    /**
     * Assigned only in start(); while null, access events are ignored and currentSessionId returns
     * null.
     */
    @JvmField
    var agentState: AgentState? = null

    /**
     * Assigned only in start(), together with agentState; sendPendingDeleteReport reads the
     * service and preference store from it and does nothing while it is null.
     */
    @JvmField
    var agentHolder: AgentHolder? = null

    /**
     * Detects a transition by comparing the stored activation flag with the user agent's current
     * one. Old true and new false stops a started state. Old false and new true starts a stopped
     * state. An unchanged flag changes neither. The timing reset sits on the non-deactivating
     * branch, so an event that deactivates the profile never clears timing.
     */
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        val curState: AgentState = this.agentState ?: return
        val wasActive: Boolean = curState.userActivated
        // Stored before branching so the next event compares against this value rather than the
        // older one.
        curState.userActivated = curState.userAgent.isCurrentProfileActivated
        Log.log(accessTag, accessChangeFormat, wasActive, curState.userActivated)
        if (wasActive && !curState.userActivated) {
            Log.log(accessTag, deactivatedMessage)
            // The started flag guards against stopping an already stopped state; the start branch
            // below uses the same guard.
            if (curState.started.get()) {
                curState.stop(deactivatedReason)
            }
        } else {
            if (!wasActive && curState.userActivated) {
                Log.log(accessTag, activatedMessage)
                if (!curState.started.get()) {
                    curState.start(activatedReason)
                }
            }
            // When AgentState.shouldReset accepts the event, the holder's start and elapsed times
            // return to zero and the timing's last value and time are cleared, so the next
            // measurement begins from nothing.
            if (AgentState.shouldReset(event)) {
                val eventHolder = curState.eventHolder
                Log.log(timesTag, resetMessage)
                eventHolder.startTime = 0L
                eventHolder.elapsedTime = 0L
                val timing = eventHolder.timing
                timing.lastValue = null
                timing.lastTime = 0L
            }
        }
    }

    /**
     * Null before start(); otherwise the value the event holder reads.
     */
    fun currentSessionId(): String? {
        val curState: AgentState = this.agentState ?: return null
        return curState.eventHolder.read()
    }

    /** The platform's game session agent (GameSession, SessionInfo, SessionStore): its id is this session's. */
    override fun getGamePlaySessionId(): String? = currentSessionId()

    /** Nothing in the SDK marks a forced logout as pending; a server-decided one comes as the access check's status. */
    override fun isForceLogoutNeeded(): Boolean = false

    /** An earlier offline login left the player's offline token in the SDK's store (a logout clears it). */
    override fun isOfflineLoggedIn(): Boolean = PrefsOfflineTokenStore(application).getOfflineToken().isNotEmpty()

    /**
     * The server's check (CheckGameAccessRequest) for the signed-in player's current profile, sent
     * through the user agent's GraphQL client with that profile's gamer access token; the SDK keeps
     * no NGP play token, so none is sent. Without a signed-in player the check fails as NOT_SIGNED_IN.
     */
    override suspend fun checkGameAccess(fileName: String): GameAccessResult {
        // A missing service provider or user agent leaves userAgent null; the comparison then
        // fails and the request ends as NOT_SIGNED_IN without any network call.
        val userAgent = getServiceProvider()?.getAgent(UserAgent::class.java)
        if (userAgent?.userState != UserAgent.UserState.SignedIn) return GameAccessResult.Failed(CommonStatus.NOT_SIGNED_IN)
        val profile = userAgent.currentProfile
        // With no current profile, both the profile guid and the gamer access token are passed as
        // null.
        return CheckGameAccessRequest(userAgent, profile?.profileGuid, null, profile?.gamerAccessToken).checkAccess()
    }

    override fun onNetflixUiShown() {
    }

    override fun onNetflixUiHidden() {
    }

    /**
     * Only a signed-in user gets the report sent; any other state just logs, and nothing happens
     * at all before start() has set agentHolder.
     */
    fun sendPendingDeleteReport(tracker: StateTracker) {
        val curAgentHolder = this.agentHolder ?: return
        Log.d(reportTag, reportStartMessage)
        val userState = curAgentHolder.service.userAgent.userState
        if (userState == UserAgent.UserState.SignedIn) {
            val service = curAgentHolder.service
            val deleter = PendingDeleteSyncer(tracker, service)
            // The report id comes from preferences under pendingReportKey, defaulting to an empty
            // string when unset. The store must be the PreferenceStoreHolder that start() creates,
            // or the cast throws.
            val deleteReq = ReportRequest(service.userAgent, PreferenceUtils.getString((service.store as PreferenceStoreHolder).context, pendingReportKey, ""), service.userAgent.currentProfile?.gamerAccessToken)

            // The result goes to the PendingDeleteSyncer, which holds the tracker and the service.
            deleteReq.send(deleter)
        } else {

            Log.d(reportTag, notLoggedInMessage)
        }
    }

    /**
     * Order matters here: the holders must exist before sendPendingDeleteReport, which returns
     * early without agentHolder, and super.start() runs last, after this agent is fully set up.
     */
    override fun start() {
        val context = this.clientContext.appContext()
        Log.log(serviceTag, startMessage)
        val deviceId = PreferenceUtils.getString(context, deviceIdKey, null)
        val sessionId = PreferenceUtils.getString(context, sessionIdKey, null)

        Log.d(serviceTag, startStatePrefix + AppFlags.session + sessionLabel + sessionId + deviceLabel + deviceId)

        // One RunTest is built up front, carries the stored session and device ids, and serves
        // either branch that starts a logging session.
        val runTest = RunTest(null, RunType.development, SourceCodeReference(sourceFileName, sourceClassName, sourceMethodName), null, null, sessionId, deviceId, null)
        val userId = PreferenceUtils.getString(context, userIdKey, null)
        // hasIds is only ever set to true here. It is never cleared when an id is missing.
        if (sessionId != null && deviceId != null) {
            AppFlags.hasIds = true
            Log.log(serviceTag, idsPresentMessage)
        }
        // A matching user id always starts a new logging session, replacing any existing one, and
        // copies the session id, possibly null, under savedSessionKey. Otherwise a session starts
        // only if none exists and both ids are present. Example: user id differs, session already
        // set, so no new session.
        if (userId == expectedUserId) {
            Log.log(serviceTag, savedSessionPrefix + sessionId)
            PreferenceUtils.putString(context, savedSessionKey, sessionId)
            AppFlags.session = Logger.INSTANCE.startSession(runTest)
        } else if (AppFlags.session == null && deviceId != null && sessionId != null) {
            AppFlags.session = Logger.INSTANCE.startSession(runTest)
            Log.log(serviceTag, sessionLogPrefix + AppFlags.session)
            Log.log(serviceTag, sessionIdLogPrefix + sessionId)
        }
        val idReader = IdReader(this.clientContext.appContext())
        // The lambda defers reading the id until the screen body invokes it, so each call reads
        // afresh through the same IdReader.
        val screenBody = FriendsScreenBody(this.clientContext.appContext()) { readId(idReader) }
        val reportSink = ReportSink(this.clientContext.appContext())
        val store = PreferenceStoreHolder(this.clientContext.appContext())
        // The holder and the state share the same IdReader instance.
        this.agentHolder = AgentHolder(serviceProvider(), this.clientContext, reportSink, idReader, store)
        this.agentState = AgentState(serviceProvider(), idReader, screenBody)
        // Must follow the agentHolder assignment above, or the report call returns immediately.
        sendPendingDeleteReport(AppLifecycle.tracker)
        super.start()
    }

    /**
     * Returns the companion field filled by initStrings.
     */
    override fun getAgentName(): String {
        return agentName
    }

    /**
     * Log tags, messages, preference keys and source-reference names used by this class;
     * initStrings assigns all of them when the companion is initialised.
     */
    companion object {
        @JvmField
        var deactivatedReason: String = ""

        @JvmField
        var expectedUserId: String = ""

        @JvmField
        var sessionIdLogPrefix: String = ""

        @JvmField
        var startMessage: String = ""

        @JvmField
        var sessionLogPrefix: String = ""

        @JvmField
        var accessChangeFormat: String = ""

        @JvmField
        var deviceLabel: String = ""

        @JvmField
        var savedSessionKey: String = ""

        @JvmField
        var deviceIdKey: String = ""

        @JvmField
        var activatedReason: String = ""

        @JvmField
        var reportTag: String = ""

        @JvmField
        var notLoggedInMessage: String = ""

        @JvmField
        var activatedMessage: String = ""

        @JvmField
        var sourceMethodName: String = ""

        @JvmField
        var sessionLabel: String = ""

        @JvmField
        var agentName: String = ""

        @JvmField
        var sessionIdKey: String = ""

        @JvmField
        var userIdKey: String = ""

        @JvmField
        var deactivatedMessage: String = ""

        @JvmField
        var reportStartMessage: String = ""

        @JvmField
        var accessTag: String = ""

        @JvmField
        var timesTag: String = ""

        @JvmField
        var sourceFileName: String = ""

        @JvmField
        var sourceClassName: String = ""

        @JvmField
        var pendingReportKey: String = ""

        @JvmField
        var idsPresentMessage: String = ""

        @JvmField
        var startStatePrefix: String = ""

        @JvmField
        var savedSessionPrefix: String = ""

        @JvmField
        var resetMessage: String = ""

        @JvmField
        var serviceTag: String = ""

        /**
         * Delegates to the reader. This is what the screen body's lambda calls.
         */
        @JvmStatic
        fun readId(reader: IdReader): String {
            return reader.read()
        }

        /**
         * Runs once on companion initialisation, so the fields are assigned before any instance
         * method reads them.
         */
        init {
            initStrings(false)
        }

        /**
         * Reassigns every field. Passing true runs the whole set of assignments twice, once
         * through the inner call and once here.
         */
        @JvmStatic
        fun initStrings(dummy: Boolean) {
            if (dummy) {
                initStrings(false)
            }
            deactivatedReason = ConnectivityListener.decode("")
            expectedUserId = ConnectivityListener.decode("")
            sessionIdLogPrefix = ConnectivityListener.decode("")
            startMessage = ConnectivityListener.decode("")
            sessionLogPrefix = ConnectivityListener.decode("")
            accessChangeFormat = ConnectivityListener.decode("")
            deviceLabel = ConnectivityListener.decode("")
            savedSessionKey = ConnectivityListener.decode("")
            deviceIdKey = ConnectivityListener.decode("")
            activatedReason = ConnectivityListener.decode("")
            reportTag = ConnectivityListener.decode("")
            notLoggedInMessage = ConnectivityListener.decode("")
            activatedMessage = ConnectivityListener.decode("")
            sourceMethodName = ConnectivityListener.decode("")
            sessionLabel = ConnectivityListener.decode("")
            agentName = ConnectivityListener.decode("")
            sessionIdKey = ConnectivityListener.decode("")
            userIdKey = ConnectivityListener.decode("")
            deactivatedMessage = ConnectivityListener.decode("")
            reportStartMessage = ConnectivityListener.decode("")
            accessTag = ConnectivityListener.decode("")
            timesTag = ConnectivityListener.decode("")
            sourceFileName = ConnectivityListener.decode("")
            sourceClassName = ConnectivityListener.decode("")
            pendingReportKey = ConnectivityListener.decode("")
            idsPresentMessage = ConnectivityListener.decode("")
            startStatePrefix = ConnectivityListener.decode("")
            savedSessionPrefix = ConnectivityListener.decode("")
            resetMessage = ConnectivityListener.decode("")
            serviceTag = ConnectivityListener.decode("")
        }
    }

}

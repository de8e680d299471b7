/*
 * Queues client-logging envelopes from any thread onto one background HandlerThread, where each
 * envelope is serialized to JSON and submitted as a network request. sendEnvelope and
 * sendEnvelopeForProfile read the current profile GUID on the caller's thread and post
 * dispatchEnvelope to the handler. The second also attaches a one-entry header when it is given a
 * non-blank GUID. dispatchEnvelope refuses to run on the main looper, records any pipeline that
 * fetchBlocking returns, builds the request through the inherited request factory with a
 * ResultHandler callback, and hands it to the network request agent. Failures inside dispatch are
 * logged, not rethrown.
 */
package app.logging;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.Error;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.MainThreadExecutor;
import com.netflix.mediaclient.util.MemoryHelper;
import com.netflix.mediaclient.util.TextUtil;

import app.network.NetworkRequestAgent;
import app.network.NetworkRequestAgentImpl;
import app.platform.agent.AgentRegistry;
import app.platform.agent.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

public final class AsyncEnvelopeSender extends ResponseCache implements EventSender {
  /**
   * These hold log tags, messages, the thread name and the header key. initStrings assigns all of
   * them from the static initializer, before any instance exists.
   */
  static String fallbackErrorMessage;
  static String handlerThreadName;
  static String queuedMessage;
  static String defaultProfileMessage;
  static String errorSource;
  static String envelopeDebugMessage;
  static String profileKey;
  static String fallbackErrorTag;
  static String mainThreadMessage2;
  static String logTag4;
  static String serializedMessage;
  static String sentMessage;
  static String envelopeCountMessage;
  static String outOfMemoryMessage;
  static String errorTag;
  static String completionMessage;

  static {
    initStrings(false);
  }

  /**
   * Background handler on which envelopes are dispatched.
   */
  public final Handler handler;

  public final EventQueue eventQueue = new EventQueue();

  public final NetworkStateMonitor networkMonitor = new NetworkStateMonitor();

  /**
   * Looked up once in the constructor. dispatchEnvelope casts it to NetworkRequestAgentImpl, so
   * the registry must return that implementation.
   */
  public final NetworkRequestAgent requestManager;

  public AsyncEnvelopeSender(final Context context, final ServiceProvider provider) {
    super(context, provider);

    // record the current network state
    NetworkStateMonitor.updateNetworkState(context);

    // The thread must be started before getLooper, because its looper exists only once the thread
    // runs. Posted dispatches then execute one at a time, in posting order, on this thread.
    final HandlerThread handlerThread = new HandlerThread(handlerThreadName);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
    // The provider must also be an AgentRegistry, or this cast throws ClassCastException and
    // construction fails.
    requestManager = (NetworkRequestAgent) ((AgentRegistry) provider).getAgent(NetworkRequestAgent.class);
  }

  @Override
  public void sendEnvelope(final LoggingEnvelope envelope) {
    // The GUID is read here on the caller's thread, so the envelope goes out under the profile
    // that was active when it was handed over.
    final String currentProfileGuid = profileProvider.getCurrentProfileGuid();
    if (Log.enabled) {
      Log.debugFormat(logTag4, envelopeDebugMessage, envelope.getNumberOfEvents(), currentProfileGuid);
    }
    handler.post(() -> dispatchEnvelope(envelope, currentProfileGuid, null));
  }

  @Override
  public void sendEnvelopeForProfile(final LoggingEnvelope envelope, final String guid) {
    final String currentProfileGuid = profileProvider.getCurrentProfileGuid();
    if (Log.enabled) {
      Log.debugFormat(logTag4, envelopeDebugMessage, envelope.getNumberOfEvents(), currentProfileGuid);
    }
    Map<String, String> header = null;
    // A null or blank guid leaves header null, so the request carries no extra header. Otherwise
    // the map holds the single entry profileKey to guid.
    if (!TextUtil.isBlank(guid)) {
      header = new HashMap<String, String>();
      header.put(profileKey, guid);
    }
    // An effectively final copy is needed because header is assigned twice and the lambda can only
    // capture effectively final locals.
    final Map<String, String> header_final = header;
    handler.post(() -> dispatchEnvelope(envelope, currentProfileGuid, header_final));
  }

  public final void dispatchEnvelope(final LoggingEnvelope envelope, final String currentProfileGuid, final Map<String, String> header) {
    final Handler mainHandler = MainThreadExecutor.mainHandler;
    // Precondition: dispatch does blocking work. This throw sits outside the try, so a call from
    // the main thread reaches the caller as an IllegalStateException.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException(mainThreadMessage2);
    }
    if (Log.enabled) {
      final boolean isBackground = !(Looper.myLooper() == Looper.getMainLooper());
      Log.debugFormat(logTag4, envelopeCountMessage,
                      envelope.getNumberOfEvents(),  // int
                      isBackground); // boolean
    }

    try {
      final String jsonRequest = envelope.toJSONObject().toString();
      if (Log.enabled) {
        Log.verbose(logTag4, serializedMessage);
        Log.verboseChunked(logTag4, jsonRequest);
      }

      // A null pipeline is not recorded, but it is still passed to createRequest below.
      final String pipeline = fetchBlocking(jsonRequest);
      if (pipeline != null) {
        pipelines.add(pipeline);
      }

      Log.debug(logTag4, queuedMessage);

      final ResultHandler callback = new ResultHandler(this, jsonRequest);

      Log.debug(logTag4, completionMessage);

      final String profileGuid;
      // A null GUID from the caller falls back to the profile current at dispatch time.
      if (currentProfileGuid != null) {
        profileGuid = currentProfileGuid;
      } else {
        Log.debug(logTag4, defaultProfileMessage);
        profileGuid = profileProvider.getCurrentProfileGuid();
      }
      // build the request
      final NetflixDataRequest request = requestFactory.createRequest(context, profileGuid, pipeline, jsonRequest, header, callback);

      ((NetworkRequestAgentImpl) requestManager).addRequest(request); // submit
      Log.debug(logTag4, sentMessage);
    } catch (OutOfMemoryError e) { // must precede the Throwable catch
      // On memory exhaustion the error is logged, a collection is requested and an
      // ExceptionOccurred event is attempted. That event can fail too, and the inner catch absorbs
      // it.
      Log.errorWithThrowable(logTag4, outOfMemoryMessage, e);

      final int memoryState = MemoryHelper.state;
      System.gc();

      try {
        final Error errorClientLog = ExtCLUtils.toError(errorSource, null, e);
        if (errorClientLog != null) {
          Logger.INSTANCE.logEvent(new ExceptionOccurred(false, errorClientLog.toJSONObject().toString()));
        }
      } catch(Throwable t) { // fallback logging
        Log.errorWithThrowable(errorTag, fallbackErrorTag, t);
      }
    } catch (Throwable t) { // general catch block
      // Any other failure, such as serialization or submission, is only logged, and the envelope
      // is dropped.
      Log.errorWithThrowable(logTag4, fallbackErrorMessage, t);
    }
  }

  /**
   * Fills in the string constants used by this class.
   */
  public static void initStrings(boolean repeat) {
    // With repeat true the assignments run twice. With false, as from the static initializer, they
    // run once.
    if (repeat) {
      initStrings(false);
    }
    fallbackErrorMessage = ResultHandler.decodeString("");
    handlerThreadName = ResultHandler.decodeString("");
    queuedMessage = ResultHandler.decodeString("");
    defaultProfileMessage = ResultHandler.decodeString("");
    errorSource = ResultHandler.decodeString("");
    envelopeDebugMessage = ResultHandler.decodeString("");
    profileKey = ResultHandler.decodeString("");
    fallbackErrorTag = ResultHandler.decodeString("");
    mainThreadMessage2 = ResultHandler.decodeString("");
    logTag4 = ResultHandler.decodeString("");
    serializedMessage = ResultHandler.decodeString("");
    sentMessage = ResultHandler.decodeString("");
    envelopeCountMessage = ResultHandler.decodeString("");
    outOfMemoryMessage = ResultHandler.decodeString("");
    errorTag = ResultHandler.decodeString("");
    completionMessage = ResultHandler.decodeString("");
  }
}

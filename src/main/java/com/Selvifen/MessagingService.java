/*
 * Receives Firebase Cloud Messaging data messages, turns them into system notifications that
 * reopen GameActivity, and reports them to the Netflix notifications API. Each message's data map
 * is logged and reduced to a NotificationMeta of title, text and metadata. The message is dropped
 * when its text is empty or its id is missing; otherwise a RECEIVED event is sent, the
 * notification is posted, and a PRESENTED event follows. Push tokens arrive through onNewToken or
 * are fetched on sign-in, and are kept in a static field so they can be sent again once the
 * Netflix handle is attached. The service reaches that handle only through the MessagingBridge
 * singleton, with which it registers itself in onCreate.
 */
package com.Selvifen;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evrivel.ue4.GameActivity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.netflix.NGP.QueensGambitChess.R;
import com.netflix.games.NetflixGames;
import com.netflix.games.messaging.notifications.NotificationEvent;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Intent action and extra keys read by the activity that the notification opens; the receiving
     * side must use the same strings.
     */
    public static final String NotificationAction = "Tevis.NotificationAction";
    public static final String KeyIsPushNotification = "Tevis.IsPushNotification";
    public static final String KetNotificationPayload = "Tevis.NotificationPayload";
    private static final String KeyMessageID = "Tevis.MessageId";

    /**
     * Id of the single notification channel; createChannel registers it under this id before each
     * post, and getNotificationBuilder posts to it.
     */
    private static final String ChannelType = "TevisChannel";
    private static final String ChannelTitle = "The Queens Gambit Chess";
    private static final String ChannelDescription = "Notifications from The Queens Gambit Chess";

    private static final String TAG = "RPST.MessagingService";

    private static final String ATTR_TYPE = "type";

    /**
     * Last token seen from onNewToken or a successful fetch. It is static so it outlives service
     * instances and can be replayed by onUserSignedIn, and it stays null until the first token
     * arrives.
     */
    private static String _pushNotificationToken;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        // Registers this instance with the bridge; onDestroy clears the reference so the bridge
        // does not keep a destroyed service.
        MessagingBridge.getInstance().attachMessaging(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        MessagingBridge.getInstance().detachMessaging();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.d(TAG, "onStart");
        super.onStart(intent, startId);
    }

    /**
     * Called when a message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Firebase onMessageReceived");
        super.onMessageReceived(remoteMessage);
        String messageId = remoteMessage.getMessageId();
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        logNotificationInfo(notification);

        // Guards against a null map only; an empty map passes here and is rejected by
        // getContentInfo because it has no text.
        if (data == null)
            return;

        // A JSONException leaves startContainer null, so the check below drops the message.
        NotificationMeta startContainer = null;
        try {
            startContainer = getContentInfo(messageId, data);
        } catch (JSONException e) {
            Log.e(TAG, "Firebase unable to parse payload", e);
        }

        // The id goes into the notification intent, and without text there is nothing to show. For
        // example, data {title: "A", metadata: "{}"} with no text yields null and no notification.
        if (startContainer == null || messageId == null) {
            Log.d(TAG, "containerType is empty");
            return;
        }

        NetflixGames netflix = MessagingBridge.getInstance().getNetflix();
        ObjectMapper mapper;

        // RECEIVED is reported before any notification is shown, and whether or not showing it
        // later succeeds. The whole data map is serialised to a JSON string for the API. With no
        // Netflix handle, no event is sent but the notification is still posted.
        if (netflix != null) {
            try {
                Log.d(TAG, "NetflixSDK.onMessagingEvent(PushNotificationReceived)");
                mapper = new ObjectMapper();
                netflix.getNotificationsApi().handleNotificationEvent(NotificationEvent.RECEIVED,
                        mapper.writeValueAsString(data));
            } catch (JsonProcessingException e) {
                Log.e(TAG, "Json exception", e);
            }
        }

        // doNotify runs first, so the notification is posted even without a Netflix handle;
        // PRESENTED is reported only when a NotificationManager was available and the post
        // happened.
        if (doNotify(messageId, startContainer) && netflix != null) {
            try {
                Log.d(TAG, "NetflixSDK.onMessagingEvent(PushNotificationPresented)");
                mapper = new ObjectMapper();
                netflix.getNotificationsApi().handleNotificationEvent(NotificationEvent.PRESENTED,
                        mapper.writeValueAsString(data));
            } catch (JsonProcessingException e) {
                Log.e(TAG, "Json exception", e);
            }
        }
    }

    /**
     * Builds a JSON object from the notification block purely for a debug log line. Null fields
     * become "<null>", and localisation args get numbered keys such as bodyArg0 and bodyArg1. Any
     * exception while building is logged, and whatever was added so far is still printed.
     */
    private void logNotificationInfo(RemoteMessage.Notification notification) {
        if (notification == null) {
            Log.d(TAG, "Firebase no notification data");
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("title", getSafeString(notification.getTitle()));
            json.put("body", getSafeString(notification.getBody()));
            json.put("body_loc_key", getSafeString(notification.getBodyLocalizationKey()));
            json.put("click_action", getSafeString(notification.getClickAction()));
            json.put("color", getSafeString(notification.getColor()));
            json.put("icon", getSafeString(notification.getIcon()));
            json.put("sound", getSafeString(notification.getSound()));
            json.put("tag", getSafeString(notification.getTag()));
            json.put("title_loc_key", getSafeString(notification.getTitleLocalizationKey()));

            String[] bodyLocalizationArgs = notification.getBodyLocalizationArgs();
            if (bodyLocalizationArgs != null) {
                int index = 0;
                for (String arg : bodyLocalizationArgs) {
                    json.put("bodyArg" + index++, getSafeString(arg));
                }
            }
            Uri uri = notification.getLink();
            if (uri != null) {
                json.put("link", getSafeString(uri.toString()));
            }
            String[] titleLocalizationArgs = notification.getTitleLocalizationArgs();
            if (titleLocalizationArgs != null) {
                int index = 0;
                for (String arg : titleLocalizationArgs) {
                    json.put("titleArg" + index++, getSafeString(arg));
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Unable to log notification", e);
        }
        Log.d(TAG, "Firebase Notification data " + getSafeString(json.toString()));
    }

    /**
     * Maps the data keys title, text and metadata to a NotificationMeta. Only an empty or absent
     * text rejects the message; title and metadata may be null.
     */
    private NotificationMeta getContentInfo(String messageId, Map<String, String> data) throws JSONException {
        String title = data.get("title");
        String message = data.get("text");
        String payload = data.get("metadata");
        logMessageData(data);
        NotificationMeta startContainer = null;
        if (!TextUtils.isEmpty(message)) {
            startContainer = new NotificationMeta(title, message, payload);
        } else {
            Log.w(TAG, "Firebase message received ( " + messageId + ") - NO PAYLOAD");
        }
        return startContainer;
    }

    /**
     * Registers the channel if needed, builds the notification and posts it; returns false only
     * when no NotificationManager is available.
     */
    private boolean doNotify(String messageId, NotificationMeta startContainer) {
        {
            createChannel(startContainer);
            NotificationCompat.Builder notificationBuilder = getNotificationBuilder(startContainer, getDefaultIntent(messageId, startContainer));
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // The id is random and seeded from the current time, so successive notifications
                // normally get different ids and do not replace one another. Two messages handled
                // in the same millisecond get the same seed and therefore the same id.
                notificationManager.notify(new Random(System.currentTimeMillis()).nextInt(), notificationBuilder.build());
                Log.d(TAG, "Push notification notify");
                return true;
            }
        }
        return false;
    }

    /**
     * Objects.toString turns null into "<null>", so log lines and JSON values always have text.
     */
    public static String getSafeString(String value) {
        return Objects.toString(value, "<null>");
    }

    /**
     * Copies every data entry into a JSON object for one debug log line. A key that JSONObject
     * rejects is logged and skipped, while the remaining entries are still added.
     */
    private void logMessageData(@NonNull Map<String, String> dataMap) {
        JSONObject json = new JSONObject();
        Set<Map.Entry<String, String>> set = dataMap.entrySet();
        for (Map.Entry<String, String> entry : set) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Log.e(TAG, "Unable to add key:" + getSafeString(entry.getKey()) + " value:" + getSafeString(entry.getValue()));
            }
        }
        Log.d(TAG, "Firebase notification meta: " + json.toString());
    }

    /**
     * Reads the type field from a metadata JSON string. optString returns a default instead of
     * throwing when the field is absent, whereas malformed JSON throws JSONException.
     */
    static String getType(String metaData) throws JSONException {
        JSONObject jsonObject = new JSONObject(metaData);
        return jsonObject.optString(ATTR_TYPE);
    }

    /**
     * Create a notificationChannel object and register the channel with the system.
     */
    public void createChannel(NotificationMeta startContainer) {
        NotificationManager notificationManager =
                getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(ChannelType);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(ChannelType,
                        ChannelTitle, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(ChannelDescription);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Builds the intent that reopens GameActivity. NEW_TASK is needed because a service starts it,
     * and SINGLE_TOP with CLEAR_TOP reuses an existing instance instead of stacking a new one. The
     * message id, a push flag and the raw metadata string travel as extras.
     */
    private Intent getDefaultIntent(String messageId, NotificationMeta startContainer) {
        Intent intent = new Intent(this, GameActivity.class);
        intent.setAction(NotificationAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KeyMessageID, messageId);
        intent.putExtra(KeyIsPushNotification, true);
        intent.putExtra(KetNotificationPayload, startContainer.getPayload());
        return intent;
    }

    /**
     * setAutoCancel removes the notification when it is tapped; title and text come from the data
     * map, not from the notification block.
     */
    private NotificationCompat.Builder getNotificationBuilder(NotificationMeta startContainer, Intent intent) {
        return new NotificationCompat.Builder(this, ChannelType)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(startContainer.getTitle())
                .setContentText(startContainer.getMessage())
                .setContentInfo(ChannelDescription)
                .setContentIntent(getPendingIntentIntent(intent))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    private PendingIntent getPendingIntentIntent(Intent intent) {
        // The request code is derived from the message id, so each message gets its own
        // PendingIntent and keeps its own extras. FLAG_IMMUTABLE stops the sender from modifying
        // the intent.
        int requestCode = Objects.hashCode(intent.getStringExtra(KeyMessageID));
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Called when the FCM token is generated or updated.
     */
    @Override
    public void onNewToken(String token) {
        // Firebase can call this before attachNetflix; sendRegistrationToServer still caches the
        // token so onUserSignedIn can send it later.
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Always caches the token, but hands it to the Netflix API only while a handle is attached;
     * otherwise registration waits for the next call.
     */
    private static void sendRegistrationToServer(String token) {
        Log.d(TAG, "SetPushNotificationToken=" + token);
        _pushNotificationToken = token;
        NetflixGames netflix = MessagingBridge.getInstance().getNetflix();
        if (netflix != null) {
            Log.d(TAG, "NetflixSDK.onPushToken()");
            netflix.getNotificationsApi().registerNotificationToken(token);
        }
    }

    /**
     * Called from the bridge after sign-in, only when Firebase initialised. Replays the cached
     * token at once, then asks Firebase for the current one and registers that too, so the API may
     * receive the same token twice. On failure both listeners run: the complete listener returns
     * early and the failure listener logs the message.
     */
    public static void onUserSignedIn() {
        Log.d(TAG, "pushNotificationToken = " + _pushNotificationToken);
        if (_pushNotificationToken != null) {
            sendRegistrationToServer(_pushNotificationToken);
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e(TAG, "Failed to get the token.");
                            return;
                        }
                        String token = task.getResult();
                        sendRegistrationToServer(token);
                        Log.d(TAG, "FCM Token : " + token);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Failed to get the token : " + e.getLocalizedMessage());
                    }
                });
    }

}

package com.netflix.games.messaging.notifications;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Communication channel to relay push notification
 * events between the game and service.
 */
@ApiDescriptor
public interface NotificationsApi {
    /**
     * Register a notification token.
     *
     * @param notificationToken that identifies this application.
     */
    void registerNotificationToken(@NotNull String notificationToken);

    /**
     * Handles a local notification event.  Game developers should call this method when a local notification is
     * triggered by the OS.
     *
     * @param event       The notification event.
     * @param receiptData String receiptData as arbitrary custom defined format, usually in json format.
     */
    void handleNotificationEvent(@NotNull NotificationEvent event, @NotNull String receiptData);
}

package com.netflix.mediaclient.ui.api;

import android.app.Activity;
import android.content.Context;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.Location;
import com.netflix.games.player.access.MembershipStatus;
import com.netflix.games.player.access.ParentalGateResult;
import com.netflix.games.sharing.ShareModalConfig;
import com.netflix.games.social.SocialUiCallbacks;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.menu.MenuSettingType;
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage;
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdkUiApi extends SocialUiCallbacks {
    public void startAchievementNotifications();

    /**
     * Complete check player access error flow.
     */
    @Nullable
    Object completeCheckPlayerAccessErrorFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete error activity for status flow.
     */
    @Nullable
    Object completeErrorActivityForStatusFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete login password UI flow.
     */
    @Nullable
    Object completeLoginPasswordUIFlow(@NotNull Continuation<? super Unit> continuation);

    /**
     * Complete npg check access unknown action flow.
     */
    @Nullable
    Object completeNpgCheckAccessUnknownActionFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete on app update required flow.
     */
    @Nullable
    Object completeOnAppUpdateRequiredFlow(@NotNull Continuation<? super Unit> continuation);

    /**
     * Complete on game limit exceeded flow.
     */
    @Nullable
    Object completeOnGameLimitExceededFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete on offline token expired flow.
     */
    @Nullable
    Object completeOnOfflineTokenExpiredFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete on sdk init failed flow.
     */
    @Nullable
    Object completeOnSdkInitFailedFlow(@NotNull Status status, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete Show Achievements Panel flow.
     */
    @Nullable
    Object completeShowAchievementsPanelFlow(@NotNull Continuation<? super Unit> continuation);

    /**
     * Complete Show Home Menu flow.
     */
    @Nullable
    Object completeShowHomeMenuFlow(@Nullable Activity activity, @Nullable MenuSettingType menuSettingType, @NotNull Continuation<? super Unit> continuation);

    /**
     * Complete Show Profile Gate flow.
     */
    @Nullable
    Object completeShowProfileGateFlow(@NotNull ProfileGateReason profileGateReason, @NotNull Continuation<? super Unit> continuation);

    /**
     * Clears and resets all Netflix menus.
     */
    public void clearAndResetAllNetflixMenus();

    @NotNull
    GamesMenuButtonInfoProvider getGamesMenuButtonInfoProvider();

    /**
     * Hides the Netflix menu button.
     */
    @NotNull
    NetflixResult<Unit> hideNetflixMenuButton(@NotNull Activity activity);

    public void showInviteSharePanel(@NotNull String inviteId);

    @NotNull
    NetflixResult<Unit> showNetflixMenuButton(@Nullable UserAgent userAgent, @NotNull Activity activity, @NotNull Location location);

    public void showSocialPlayerPanel(@NotNull String playerId);

    public void showBlockPlayerPanel(@NotNull String playerId);

    public void showReportPlayerPanel(@NotNull String playerId);

    public void showShareModal(@NotNull ShareModalConfig config, long startTime, @NotNull String transactionId);

    public void showUpgradeMembership(@NotNull MembershipStatus membershipStatus);

    /**
     * Complete confirm trial UI flow.
     */
    @Nullable
    Object completeConfirmTrialUIFlow(@NotNull Continuation<? super Unit> continuation);

    /**
     * Complete signup UI flow.
     */
    @Nullable
    Object completeSignupUIFlow(@NotNull Continuation<? super Unit> continuation);

    /**
     * Shows the parental gate and returns its result.
     */
    @Nullable
    Object showParentalGate(@NotNull Context context, @NotNull Continuation<? super ParentalGateResult> continuation);

    /**
     * Shows the moderation screen for the message; a null message closes it.
     */
    @Nullable
    Object completeModerationActivity(@Nullable ModerationMessage message, @NotNull Continuation<? super Unit> continuation);
}

/*
 * Interface for the player handle screens. It loads the profile list through a callback, fetches a
 * suggested handle or reuses a prefetched one, checks and sets a handle, and tracks the suggestion
 * tooltip. The Continuation methods are Kotlin suspend functions seen from Java, so they return
 * Object: the result or the coroutine suspension marker.
 */
package com.netflix.mediaclient.ui.identity;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest;
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest;

import com.netflix.nfgsdk.internal.playeridentity.network.SuggestedHandleResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IdentityRepository {

  /**
   * The result arrives through the callback as a Status, the profile list and a single
   * UserProfile, and the callback returns Unit.
   */
  public void getProfilesList(@NotNull Function3<? super Status, ? super List<? extends UserProfile>, ? super UserProfile, Unit> onProfileSelected);
  @Nullable
  public Object fetchSuggestedHandle(@NotNull Continuation<? super @NotNull SuggestedHandleResult> continuation);
  @Nullable
  public Object usePrefetchedSuggestedHandle(@NotNull Continuation<? super @NotNull SuggestedHandleResult> continuation);
  @Nullable
  public Object checkHandleAvailability(@NotNull String handle, @NotNull Continuation<? super CheckHandleAvailabilityRequest.Result> continuation);
  @Nullable
  public Object setHandle(@NotNull String handle, @NotNull Continuation<? super SetHandleRequest.Result> continuation);
  /**
   * Pairs with suggestHandleTooltipShown, which records that the tooltip has been displayed.
   */
  public boolean shouldShowSuggestHandleTooltip();
  public void suggestHandleTooltipShown();
}

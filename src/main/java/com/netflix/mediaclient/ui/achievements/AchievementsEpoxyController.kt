/*
 * Turns an AchievementsState into Epoxy models for an achievements screen: an optional offline
 * card, then one card per achievement, with a spacer before each new run of achievements that
 * share a status class. buildModels first calls the companion helpers.
 * buildSublistFirstItemIndexMap groups consecutive achievements by status class.
 * buildSublistTotalWidthMap turns those groups into pixel widths, exposed through
 * sublistTypeWidthMap. getAllAchievementsUpToTheLastOfRecentOnes picks which cards to highlight.
 * Assets loads dimensions, opacity and fallback drawables once per controller, so every rebuild
 * reuses them.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.text.MessageFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import app.platform.agent.ConnectionListener
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.l10n.primaryLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endSession

// Models are built on the main thread under Robolectric, otherwise on Epoxy's background handler.
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistTitlesController.SublistWidthProvider {

    /**
     * Created once at construction, so resource lookups are not repeated on each buildModels pass.
     */
    private val assets = Assets(context)
    private val locale = context.primaryLocale()
    /**
     * The default time zone is read once here, so a later change to the device zone is not
     * reflected in unlock dates.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    /**
     * Null until the first build, then replaced on every buildModels call. It maps each sublist
     * type to the total width of its run of cards.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    override fun buildModels(data: AchievementsState) {
        // The offline card needs both the constructor flag and the state's offline flag, and it
        // always comes before every achievement card.
        if (showOfflineIfNeeded && data.offline) {
            add(
                OfflineModel_()
                    .id("achievement-card-offline")
            )
        }

        // For each index, this map gives the index of the first card in that card's run; the width
        // map, the spacer check and posInSublist all depend on it.
        val sublistFirstItemIndexMap = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = buildSublistTotalWidthMap(
            data.achievements, sublistFirstItemIndexMap, assets.widthPerCard
        )

        val achievementIdsHighlight = getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds, data.achievements
        )

        data.achievements.forEachIndexed { i, achievement ->
            if (sublistFirstItemIndexMap[i] == i && i > 0) {
                add(
                    SpacerModel_()
                        .id(
                            "achievement-card-${achievement.id}-first-item-spacer"
                        )
                        .width(
                            context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width)
                        )
                )
            }

            val hidden = achievement.isHidden()
            val title = if (hidden) {
                context
                    .getString(R.string.achievement_hidden_title)
            } else {
                achievement.title
            }

            val description = if (hidden) {
                context
                    .getString(R.string.achievement_hidden_desc)
            } else {
                achievement.description
            }

            // The result is a Pair of texts or null. An unlocked status with no date gives null.
            // With a date, it pairs the formatted date with the string built from the unlocked
            // template and its "date" argument. A locked status gives null when hidden; otherwise
            // it repeats the locked string in both slots.
            val status = when (val status = achievement.status) {
                is AchievementStatus.Unlocked -> {
                    val unlockDate: String? = status
                        .unlockedDate
                        ?.let { dateFormat.format(it) }
                    unlockDate?.let {
                        MessageFormat
                            .format(
                                context.getString(R.string.achievement_card_status_unlocked),
                                mapOf("date" to unlockDate)
                            )
                            .let {
                                Pair(unlockDate, it)
                            }
                    }
                }
                is AchievementStatus.Locked -> {
                    if (hidden) null
                    else {
                        val nonUnlockedString = context
                            .getString(R.string.achievement_card_status_locked)
                        Pair(nonUnlockedString, nonUnlockedString)
                    }
                }
            }

            // Only ids in the set from getAllAchievementsUpToTheLastOfRecentOnes are highlighted,
            // so nothing is highlighted when recentAchievementIds is null.
            val highlight = achievementIdsHighlight.contains(achievement.id)

            val background: Drawable? =
                if (achievement.status is AchievementStatus.Unlocked) {
                    AppCompatResources.getDrawable(
                        context, R.drawable.achievement_card_unlocked_background
                    )
                } else {
                    AppCompatResources.getDrawable(
                        context, R.drawable.achievement_card_locked_background
                    )
                }

            // A locked status whose hidden flag is true gets the hidden icon. isHidden uses the
            // same condition, so hidden cards always pair this icon with a null image URL.
            val fallbackImage: Drawable? = when (val status = achievement.status) {
                is AchievementStatus.Unlocked -> assets.unlockedIconFallback
                is AchievementStatus.Locked -> when (status.hidden) {
                    true -> assets.lockedHiddenIcon
                    else -> assets.lockedIconFallback
                }
            }

            // The card id is built from achievement.id, so each achievement needs a distinct id for
            // Epoxy ids to stay unique.
            add(
                AchievementCardModel_()
                    .id("achievement-card-${achievement.id}")
                    .fallbackImage(fallbackImage)
                    .achievementImageUrl(
                        if (hidden) null else achievement.imageUrl
                    )
                    .title(title)
                    .description(description)
                    .statusText(status)
                    .background(background)
                    .highlight(highlight)
                    .sublistType(achievement.status.getSublistType())
                    .posInSublist(i - (sublistFirstItemIndexMap[i] ?: 0))
                    .opacity(if (data.offline) assets.offlineOpacity else 1f)
                    .renderCompletionListener(object : RenderCompletionListener {
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            endSession(
                                context, reason
                            )
                        }
                    })
            )
        }
    }


    private class Assets(
        val context: Context
    ) {
        val widthPerCard: Int
        val unlockedIconFallback: Drawable?
        val lockedIconFallback: Drawable?
        val lockedHiddenIcon: Drawable?
        val offlineOpacity: Float

        init {
            // The fixed card width plus its margin on both sides. For example, 100 px + 2 × 8 px
            // gives 116 px per card.
            widthPerCard = context
                .resources
                .getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                    context
                        .resources
                        .getDimensionPixelSize(R.dimen.achievement_card_margin) * 2

            val value = TypedValue()
            // The value is read through a TypedValue with references resolved, then taken as a
            // float rather than as an integer.
            context.resources.getValue(
                R.integer.achievement_card_offline_opacity, value, true
            )
            offlineOpacity = value.float

            unlockedIconFallback = ContextCompat
                .getDrawable(context, R.drawable.ic_trophy_unlocked)

            lockedIconFallback = ContextCompat
                .getDrawable(context, R.drawable.ic_trophy_locked)

            lockedHiddenIcon = ContextCompat
                .getDrawable(context, R.drawable.ic_trophy_locked_hidden)
        }
    }

    companion object {
        // The hidden strings of this package are read through the reader the tree already has.
        fun vIG(encoded: String): String = ConnectionListener.decrypt(encoded)
        fun decryptString(encoded: String): String = ConnectionListener.decrypt(encoded)

        /**
         * The loop walks indices from the end, so the first index seen for a run is its last card,
         * and the width is the run length times widthPerCard. For example, a run from 2 to 4 at
         * 116 px gives 3 × 116 = 348. Indices missing from the map are skipped. If two separate
         * runs share a sublist type, the earlier run is visited later and its width replaces the
         * later run's.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ): Map<SublistTitlesController.SublistType, Int> {
            return mutableMapOf<SublistTitlesController.SublistType, Int>().also { buf ->
                var firstIndexMemo: Int? = null
                for (i in achievements.indices.reversed()) {
                    indexToFirstItemInSublist[i]?.let { firstIndex ->
                        if (firstIndexMemo == null || firstIndexMemo != firstIndex) {
                            firstIndexMemo = firstIndex
                            buf[achievements[i].status.getSublistType()] = (i - firstIndex + 1) * widthPerCard
                        }
                    }
                }
            }
        }

        /**
         * Scanning backward, nothing is collected until the last achievement whose id is in the
         * recent set. From there, that one and every earlier achievement are added. For example,
         * ids [a, b, c, d] with recent {b} give {a, b}. A null set or no match gives an empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ): Set<String> {
            recentAchievementIds?.let { recent ->
                return mutableSetOf<String>().also { buf ->
                    val iterator = achievements.reversed().iterator()
                    var found = false
                    while (iterator.hasNext()) {
                        iterator.next().also {
                            if (!found) {
                                if (recent.contains(it.id)) {
                                    buf.add(it.id)
                                    found = true
                                }
                            } else {
                                buf.add(it.id)
                            }

                        }
                    }
                }
            }
            return emptySet()
        }

        /**
         * A new run starts whenever an achievement's status class differs from the previous one.
         * Because classes are compared, two unlocked achievements with different dates stay in one
         * run. An empty list gives an empty map.
         */
        internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>): Map<Int, Int> {
            return mutableMapOf<Int, Int>().also { buf ->
                var firstIndexMemo = 0
                var statusMemo: AchievementStatus? = null
                for ((i, achievement) in achievements.withIndex()) {
                    statusMemo?.let { status ->
                        if (achievement.status::class.java != status::class.java) {
                            firstIndexMemo = i
                        }
                    }
                    buf[i] = firstIndexMemo
                    statusMemo = achievement.status
                }
            }
        }
    }
}

// A locked achievement whose status marks it as hidden.
private fun Achievement.isHidden(): Boolean {
    val status = status
    // Only a locked status with its hidden flag set counts as hidden; an unlocked status never
    // does.
    return status is AchievementStatus.Locked && status.hidden
}

/*
 * Defines a closed set of icon singletons, each holding a hyphenated name string, a Category and
 * four Android drawable resource IDs for the small, standard, large and jumbo sizes. The class is
 * sealed and every icon is an object, so callers can compare icons by identity and write
 * exhaustive when expressions over them without an else branch. A caller picks an icon object,
 * then reads whichever size ID it needs and hands that ID to the platform to load the drawable.
 * Every property is a val, so the objects hold no mutable state. Nothing ties the name string to
 * the resource identifiers: each object sets both by hand, and only the IDs decide what is drawn.
 * Category is the only property exposed to Java as a plain field through @JvmField; Java reads the
 * name and the four sizes through getters.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Sealed class of all Hawkins icons.
 *
 * @property name The name of the icon
 * @param category The category of the icon
 * @param small Resource ID for the small version of this icon
 * @param standard Resource ID for the standard version of this icon
 * @param large Resource ID for the large version of this icon
 * @param jumbo Resource ID for the jumbo version of this icon
 */
sealed class HawkinsIcon(
    val name: String,
    @JvmField val category: Category,
    val small: Int,
    val standard: Int,
    val large: Int,
    val jumbo: Int,
) {

    /**
     * Possible categories for icons in Hawkins.
     */
    enum class Category {
        /**
         * Entries are listed alphabetically, and ordinal follows declaration order, so BRAND has
         * ordinal 0 and compareTo sorts categories alphabetically. Inserting a new entry anywhere
         * but the end shifts the ordinals of every later entry, which matters for any code that
         * stores or compares ordinals.
         */
        BRAND,
        /**
         * COMMERCE has ordinal 1. Category.valueOf("COMMERCE") matches only the exact upper-case
         * constant name, and any other spelling such as "commerce" throws IllegalArgumentException
         * instead of returning null.
         */
        COMMERCE,
        /**
         * ENVIRONMENT has ordinal 2. Renaming a constant changes the string returned by its name()
         * and accepted by valueOf, so any stored category names would stop resolving.
         */
        ENVIRONMENT,
        /**
         * FILE has ordinal 3 and is the category of Document and ShareAndroid below.
         */
        FILE,
        /**
         * FILM has ordinal 4; the ordinal is counted from BRAND at 0, so BRAND, COMMERCE,
         * ENVIRONMENT, FILE and FILM take 0 through 4.
         */
        FILM,
        /**
         * FORMATTING has ordinal 5 and is the category of Backspace and Pencil.
         */
        FORMATTING,
        /**
         * MEDIA_PLAYER_CONTROLS has ordinal 6 and is the category of Play and PlayCircle; its
         * constant name keeps the underscores, so valueOf needs "MEDIA_PLAYER_CONTROLS" exactly.
         */
        MEDIA_PLAYER_CONTROLS,
        /**
         * NAVIGATION has ordinal 7 and holds the most icons in this class: ArrowLeftRight,
         * ChevronDown, ChevronRightAutomirrored, ChevronUp, LinkOut, Settings and X, seven in all,
         * tied with STATUS.
         */
        NAVIGATION,
        /**
         * OBJECT has ordinal 8 and is the category of Trophy alone. This constant lives inside
         * HawkinsIcon.Category, so it is always reached qualified and does not clash with the
         * Kotlin object keyword.
         */
        OBJECT,
        /**
         * OPERATIONS has ordinal 9. Filtering a list of icons by category with an == check on this
         * enum compares identities, because each constant is a single instance.
         */
        OPERATIONS,
        /**
         * SOCIAL has ordinal 10. A when expression over Category must name all sixteen entries, or
         * use else, to be exhaustive.
         */
        SOCIAL,
        /**
         * STATUS has ordinal 11 and holds seven icons: Checkmark, CircleCheckmark,
         * CircleCheckmarkFill, CircleExclamationPoint, CircleQuestionMark, CircleSlash and
         * CircleX.
         */
        STATUS,
        /**
         * TECHNOLOGY has ordinal 12 and is the category of GameController and SignalWifiOff.
         */
        TECHNOLOGY,
        /**
         * TIME has ordinal 13. values() returns a new array in declaration order on each call, so
         * callers that loop over it often may keep their own copy.
         */
        TIME,
        /**
         * TOGGLE has ordinal 14 and is the category of Eye, EyeOff, Lock and Warning, so a
         * category lookup groups Warning with these rather than with STATUS.
         */
        TOGGLE,
        /**
         * USER is the last entry, with ordinal 15 of 16 entries, and is the category of Profiles,
         * UserFill, User, UserAdd, UserList and Users3; adding a category after it keeps all
         * existing ordinals stable.
         */
        USER,
    }

    /**
     * The `arrow-left-right` icon.
     */
    object ArrowLeftRight : HawkinsIcon(
        name = "arrow-left-right",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_arrow_left_right_small,
        standard = R.drawable.ic_hawkins_arrow_left_right_standard,
        large = R.drawable.ic_hawkins_arrow_left_right_large,
        jumbo = R.drawable.ic_hawkins_arrow_left_right_jumbo,
    )

    /**
     * The `backspace` icon used for formatting.
     */
    object Backspace : HawkinsIcon(
        name = "backspace",
        category = Category.FORMATTING,
        small = R.drawable.ic_hawkins_backspace_small,
        standard = R.drawable.ic_hawkins_backspace_standard,
        large = R.drawable.ic_hawkins_backspace_large,
        jumbo = R.drawable.ic_hawkins_backspace_jumbo,
    )

    /**
     * The `checkmark` icon.
     */
    object Checkmark : HawkinsIcon(
        name = "checkmark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_checkmark_small,
        standard = R.drawable.ic_hawkins_checkmark_standard,
        large = R.drawable.ic_hawkins_checkmark_large,
        jumbo = R.drawable.ic_hawkins_checkmark_jumbo,
    )

    /**
     * The `chevron-down` icon.
     */
    object ChevronDown : HawkinsIcon(
        name = "chevron-down",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_down_small,
        standard = R.drawable.ic_hawkins_chevron_down_standard,
        large = R.drawable.ic_hawkins_chevron_down_large,
        jumbo = R.drawable.ic_hawkins_chevron_down_jumbo,
    )

    /**
     * The `chevron-right-automirrored` icon.
     */
    object ChevronRightAutomirrored : HawkinsIcon(
        name = "chevron-right-automirrored",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_right_small_automirrored,
        standard = R.drawable.ic_hawkins_chevron_right_standard_automirrored,
        large = R.drawable.ic_hawkins_chevron_right_large_automirrored,
        jumbo = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored,
    )

    /**
     * The `chevron-up` icon.
     */
    object ChevronUp : HawkinsIcon(
        name = "chevron-up",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_up_small,
        standard = R.drawable.ic_hawkins_chevron_up_standard,
        large = R.drawable.ic_hawkins_chevron_up_large,
        jumbo = R.drawable.ic_hawkins_chevron_up_jumbo,
    )

    /**
     * The `circle-checkmark` icon.
     */
    object CircleCheckmark : HawkinsIcon(
        name = "circle-checkmark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_jumbo,
    )

    /**
     * The `circle-checkmark-fill` icon.
     */
    object CircleCheckmarkFill : HawkinsIcon(
        name = "circle-checkmark-fill",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_fill_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_fill_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_fill_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_fill_jumbo,
    )

    /**
     * The `circle-exclamation-point` icon.
     */
    object CircleExclamationPoint : HawkinsIcon(
        name = "circle-exclamation-point",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_exclamation_point_small,
        standard = R.drawable.ic_hawkins_circle_exclamation_point_standard,
        large = R.drawable.ic_hawkins_circle_exclamation_point_large,
        jumbo = R.drawable.ic_hawkins_circle_exclamation_point_jumbo,
    )

    /**
     * The `circle-question-mark` icon.
     */
    object CircleQuestionMark : HawkinsIcon(
        name = "circle-question-mark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_question_mark_small,
        standard = R.drawable.ic_hawkins_circle_question_mark_standard,
        large = R.drawable.ic_hawkins_circle_question_mark_large,
        jumbo = R.drawable.ic_hawkins_circle_question_mark_jumbo,
    )

    /**
     * The `circle-slash` icon.
     */
    object CircleSlash : HawkinsIcon(
        name = "circle-slash",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_slash_small,
        standard = R.drawable.ic_hawkins_circle_slash_standard,
        large = R.drawable.ic_hawkins_circle_slash_large,
        jumbo = R.drawable.ic_hawkins_circle_slash_jumbo,
    )

    /**
     * The `circle-x` icon.
     */
    object CircleX : HawkinsIcon(
        name = "circle-x",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_x_small,
        standard = R.drawable.ic_hawkins_circle_x_standard,
        large = R.drawable.ic_hawkins_circle_x_large,
        jumbo = R.drawable.ic_hawkins_circle_x_jumbo,
    )

    /**
     * The `document` icon.
     */
    object Document : HawkinsIcon(
        name = "document",
        category = Category.FILE,
        small = R.drawable.ic_hawkins_document_small,
        standard = R.drawable.ic_hawkins_document_standard,
        large = R.drawable.ic_hawkins_document_large,
        jumbo = R.drawable.ic_hawkins_document_jumbo,
    )

    /**
     * The `eye` icon.
     */
    object Eye : HawkinsIcon(
        name = "eye",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_eye_small,
        standard = R.drawable.ic_hawkins_eye_standard,
        large = R.drawable.ic_hawkins_eye_large,
        jumbo = R.drawable.ic_hawkins_eye_jumbo,
    )

    /**
     * The `eye-off` icon.
     */
    object EyeOff : HawkinsIcon(
        name = "eye-off",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_eye_off_small,
        standard = R.drawable.ic_hawkins_eye_off_standard,
        large = R.drawable.ic_hawkins_eye_off_large,
        jumbo = R.drawable.ic_hawkins_eye_off_jumbo,
    )

    /**
     * The `game-controller` icon.
     */
    object GameController : HawkinsIcon(
        name = "game-controller",
        category = Category.TECHNOLOGY,
        small = R.drawable.ic_hawkins_game_controller_small,
        standard = R.drawable.ic_hawkins_game_controller_standard,
        large = R.drawable.ic_hawkins_game_controller_large,
        jumbo = R.drawable.ic_hawkins_game_controller_jumbo,
    )

    /**
     * The `link-out` icon.
     */
    object LinkOut : HawkinsIcon(
        name = "link-out",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_link_out_small,
        standard = R.drawable.ic_hawkins_link_out_standard,
        large = R.drawable.ic_hawkins_link_out_large,
        jumbo = R.drawable.ic_hawkins_link_out_jumbo,
    )

    /**
     * The `lock` icon.
     */
    object Lock : HawkinsIcon(
        name = "lock",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_lock_small,
        standard = R.drawable.ic_hawkins_lock_standard,
        large = R.drawable.ic_hawkins_lock_large,
        jumbo = R.drawable.ic_hawkins_lock_jumbo,
    )

    /**
     * The `pencil` icon.
     */
    object Pencil : HawkinsIcon(
        name = "pencil",
        category = Category.FORMATTING,
        small = R.drawable.ic_hawkins_pencil_small,
        standard = R.drawable.ic_hawkins_pencil_standard,
        large = R.drawable.ic_hawkins_pencil_large,
        jumbo = R.drawable.ic_hawkins_pencil_jumbo,
    )

    /**
     * The `play` icon.
     */
    object Play : HawkinsIcon(
        name = "play",
        category = Category.MEDIA_PLAYER_CONTROLS,
        small = R.drawable.ic_hawkins_play_small,
        standard = R.drawable.ic_hawkins_play_standard,
        large = R.drawable.ic_hawkins_play_large,
        jumbo = R.drawable.ic_hawkins_play_jumbo,
    )

    /**
     * The `play-circle` icon.
     */
    object PlayCircle : HawkinsIcon(
        name = "play-circle",
        category = Category.MEDIA_PLAYER_CONTROLS,
        small = R.drawable.ic_hawkins_play_circle_small,
        standard = R.drawable.ic_hawkins_play_circle_standard,
        large = R.drawable.ic_hawkins_play_circle_large,
        jumbo = R.drawable.ic_hawkins_play_circle_jumbo,
    )

    /**
     * The `profiles` icon.
     */
    object Profiles : HawkinsIcon(
        name = "profiles",
        category = Category.USER,
        small = R.drawable.ic_hawkins_profiles_small,
        standard = R.drawable.ic_hawkins_profiles_standard,
        large = R.drawable.ic_hawkins_profiles_large,
        jumbo = R.drawable.ic_hawkins_profiles_jumbo,
    )

    /**
     * The `user-fill` icon.
     */
    object UserFill : HawkinsIcon(
        name = "user-fill",
        category = Category.USER,
        small = R.drawable.ic_hawkins_profiles_fill_small,
        standard = R.drawable.ic_hawkins_profiles_fill_standard,
        large = R.drawable.ic_hawkins_profiles_fill_large,
        jumbo = R.drawable.ic_hawkins_profiles_fill_jumbo,
    )

    /**
     * The `settings` icon.
     */
    object Settings : HawkinsIcon(
        name = "settings",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_settings_small,
        standard = R.drawable.ic_hawkins_settings_standard,
        large = R.drawable.ic_hawkins_settings_large,
        jumbo = R.drawable.ic_hawkins_settings_jumbo,
    )

    /**
     * The `share-android` icon.
     */
    object ShareAndroid : HawkinsIcon(
        name = "share-android",
        category = Category.FILE,
        small = R.drawable.ic_hawkins_share_android_small,
        standard = R.drawable.ic_hawkins_share_android_standard,
        large = R.drawable.ic_hawkins_share_android_large,
        jumbo = R.drawable.ic_hawkins_share_android_jumbo,
    )

    /**
     * The `signal-wifi-off` icon.
     */
    object SignalWifiOff : HawkinsIcon(
        name = "signal-wifi-off",
        category = Category.TECHNOLOGY,
        small = R.drawable.ic_hawkins_signal_wifi_off_small,
        standard = R.drawable.ic_hawkins_signal_wifi_off_standard,
        large = R.drawable.ic_hawkins_signal_wifi_off_large,
        jumbo = R.drawable.ic_hawkins_signal_wifi_off_jumbo,
    )

    /**
     * The `trophy` icon.
     */
    object Trophy : HawkinsIcon(
        name = "trophy",
        category = Category.OBJECT,
        small = R.drawable.ic_hawkins_trophy_small,
        standard = R.drawable.ic_hawkins_trophy_standard,
        large = R.drawable.ic_hawkins_trophy_large,
        jumbo = R.drawable.ic_hawkins_trophy_jumbo,
    )

    /**
     * The `user` icon.
     */
    object User : HawkinsIcon(
        name = "user",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_small,
        standard = R.drawable.ic_hawkins_user_standard,
        large = R.drawable.ic_hawkins_user_large,
        jumbo = R.drawable.ic_hawkins_user_jumbo,
    )

    /**
     * The `user-add` icon.
     */
    object UserAdd : HawkinsIcon(
        name = "user-add",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_add_small,
        standard = R.drawable.ic_hawkins_user_add_standard,
        large = R.drawable.ic_hawkins_user_add_large,
        jumbo = R.drawable.ic_hawkins_user_add_jumbo,
    )

    /**
     * The `user-list` icon.
     */
    object UserList : HawkinsIcon(
        name = "user-list",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_list_small,
        standard = R.drawable.ic_hawkins_user_list_standard,
        large = R.drawable.ic_hawkins_user_list_large,
        jumbo = R.drawable.ic_hawkins_user_list_jumbo,
    )

    /**
     * The `users-3` icon.
     */
    object Users3 : HawkinsIcon(
        name = "users-3",
        category = Category.USER,
        small = R.drawable.ic_hawkins_users_3_small,
        standard = R.drawable.ic_hawkins_users_3_standard,
        large = R.drawable.ic_hawkins_users_3_large,
        jumbo = R.drawable.ic_hawkins_users_3_jumbo,
    )

    /**
     * The `warning` icon.
     */
    object Warning : HawkinsIcon(
        name = "warning",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_warning_small,
        standard = R.drawable.ic_hawkins_warning_standard,
        large = R.drawable.ic_hawkins_warning_large,
        jumbo = R.drawable.ic_hawkins_warning_jumbo,
    )

    /**
     * The `x` icon.
     */
    object X : HawkinsIcon(
        name = "x",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_x_small,
        standard = R.drawable.ic_hawkins_x_standard,
        large = R.drawable.ic_hawkins_x_large,
        jumbo = R.drawable.ic_hawkins_x_jumbo,
    )

    // Placeholder art: one solid square for every size.
    object MoreVertical : HawkinsIcon(
        name = "more-vertical",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_more_vertical,
        standard = R.drawable.ic_hawkins_more_vertical,
        large = R.drawable.ic_hawkins_more_vertical,
        jumbo = R.drawable.ic_hawkins_more_vertical,
    )

    // Placeholder art: one solid square for every size.
    object connectivity_black_stroke : HawkinsIcon(
        name = "connectivity",
        category = Category.TECHNOLOGY,
        small = R.drawable.ic_hawkins_connectivity,
        standard = R.drawable.ic_hawkins_connectivity,
        large = R.drawable.ic_hawkins_connectivity,
        jumbo = R.drawable.ic_hawkins_connectivity,
    )

    // Placeholder art: one solid square for every size.
    object person_badge_id_black_stroke : HawkinsIcon(
        name = "person-badge-id",
        category = Category.USER,
        small = R.drawable.ic_hawkins_person_badge_id,
        standard = R.drawable.ic_hawkins_person_badge_id,
        large = R.drawable.ic_hawkins_person_badge_id,
        jumbo = R.drawable.ic_hawkins_person_badge_id,
    )

    // Placeholder art: one solid square for every size.
    object help_page_black_stroke : HawkinsIcon(
        name = "help-page",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_help_page,
        standard = R.drawable.ic_hawkins_help_page,
        large = R.drawable.ic_hawkins_help_page,
        jumbo = R.drawable.ic_hawkins_help_page,
    )

    // Placeholder art: one solid square for every size.
    object person_updates_black_stroke : HawkinsIcon(
        name = "person-updates",
        category = Category.USER,
        small = R.drawable.ic_hawkins_person_updates,
        standard = R.drawable.ic_hawkins_person_updates,
        large = R.drawable.ic_hawkins_person_updates,
        jumbo = R.drawable.ic_hawkins_person_updates,
    )

    // Placeholder art: one solid square for every size.
    object approval_ratings_black_stroke : HawkinsIcon(
        name = "approval-ratings",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_approval_ratings,
        standard = R.drawable.ic_hawkins_approval_ratings,
        large = R.drawable.ic_hawkins_approval_ratings,
        jumbo = R.drawable.ic_hawkins_approval_ratings,
    )

    // Placeholder art: one solid square for every size.
    object book_stroke : HawkinsIcon(
        name = "book",
        category = Category.OBJECT,
        small = R.drawable.ic_hawkins_book,
        standard = R.drawable.ic_hawkins_book,
        large = R.drawable.ic_hawkins_book,
        jumbo = R.drawable.ic_hawkins_book,
    )

    // Placeholder art: one solid square for every size.
    object legal_stroke : HawkinsIcon(
        name = "legal",
        category = Category.FILE,
        small = R.drawable.ic_hawkins_legal,
        standard = R.drawable.ic_hawkins_legal,
        large = R.drawable.ic_hawkins_legal,
        jumbo = R.drawable.ic_hawkins_legal,
    )

    // Placeholder art: one solid square for every size.
    object logout_stroke : HawkinsIcon(
        name = "logout",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_logout,
        standard = R.drawable.ic_hawkins_logout,
        large = R.drawable.ic_hawkins_logout,
        jumbo = R.drawable.ic_hawkins_logout,
    )

    /**
     * The companion object has no members, but it gives HawkinsIcon a Companion receiver, so
     * extension functions or properties declared on HawkinsIcon.Companion can be called as
     * HawkinsIcon.something() without an instance. Removing it would break the declaration of any
     * such extension.
     */
    companion object
}

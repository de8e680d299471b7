/*
 * Defines a closed set of named singleton entries, each pairing a filename string, a category from
 * the nested enum and a two-entry map from the getMetric keys Dark and Light to an InputKind built
 * from four integers. putMetric holds the three values, and diff forwards its constructor
 * arguments to it unchanged. Every object below extends diff with literal arguments, so nothing is
 * computed at runtime. Each object is created once, on first access, and its map stays fixed after
 * that. A value for one side is read with lookup[getMetric.Dark] or lookup[getMetric.Light].
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Because the class is sealed, its direct subclasses are limited to its own package and module, so
 * a when over putMetric can be exhaustive. The three properties are read-only vals set once by the
 * constructor.
 */
sealed class putMetric(
    val filename: String,
    val type: putMetric.diff.reportOnDiscreteEvent,
    val lookup: Map<com.netflix.hawkins.consumer.tokens.getMetric, putMetric.diff.InputKind>,
) {
    /**
     * Passes all three arguments straight to putMetric without any check, so a diff object holds
     * exactly what its declaration lists. Being sealed as well, it lets a when over diff cover
     * exactly the objects declared in its body.
     */
    sealed class diff(
        filename: String,
        type: putMetric.diff.reportOnDiscreteEvent,
        lookup: Map<com.netflix.hawkins.consumer.tokens.getMetric, putMetric.diff.InputKind>,
    ) :
        putMetric(
            filename,
            type,
            lookup,
        ) {
        /**
         * Nine categories, of which the objects here use only FOUNDATIONAL, FOREGROUND and
         * COMPONENT. Ordinal and compareTo order follow this listing, so inserting a constant in
         * the middle shifts the ordinal of every later one.
         */
        enum class reportOnDiscreteEvent {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
            /**
             * The semicolon closes the entry list; it is optional while nothing follows, but
             * required before any property or function added to the enum.
             */
            ;
        }

        data class InputKind(val red: Int, val green: Int, val blue: Int, val alpha: Int)

      /**
       * Dark and Light hold identical values here, so this entry reads the same under either key.
       * Each map holds only these two keys, so lookup returns null for any other key.
       */
      object shouldSample : diff(
            filename = "input--border",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 179),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 179),
                ),
        )

      /**
       * Same first three arguments as input--border, with a smaller fourth: 102 against 179.
       */
      object existExclusiveSession : diff(
            filename = "input--border-disabled",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 102),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 102),
                ),
        )

/**
 * Dark and Light differ in every one of the first three arguments: (235, 57, 66) against (193, 17,
 * 25), both with 255 last.
 */
object dumpSession : diff(
            filename = "input--border-error",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(235, 57, 66, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(193, 17, 25, 255),
                ),
        )

/**
 * Dark and Light swap between (255, 255, 255) and (0, 0, 0). chip--foreground-selected below holds
 * the reverse pairing, so the two entries stay opposite under either key.
 */
object canSendEvent : diff(
            filename = "chip--surface-selected",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 255),
                ),
        )

/**
 * Unlike chip--foreground-selected-disabled, the fourth argument differs by key: 102 for Dark and
 * 128 for Light.
 */
object sendPriority : diff(
            filename = "chip--surface-selected-disabled",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 102),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 128),
                ),
        )

/**
 * An empty companion object adds no members, but it gives diff a companion named eventAdded that
 * can be referenced as diff.eventAdded.
 */
companion object eventAdded

/**
 * Light reads (255, 255, 255, 255), and Dark reuses gray-900's values. These remain separate
 * objects, so comparing the objects never treats them as one entry, even where their lookup values
 * are equal.
 */
object cancelExclusiveAction : diff(
            filename = "dialog--surface",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(22, 22, 22, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(255, 255, 255, 255),
                ),
        )

/**
 * For each key, the high variant's fourth argument exceeds the low one's below: Dark 102 against
 * 51, Light 179 against 102.
 */
object failedExclusiveAction : diff(
            filename = "divider--border-high",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 102),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 179),
                ),
        )

/**
 * Both keys share the first three arguments, 128, so only the fourth separates the two sides.
 */
object logError : diff(
            filename = "divider--border-low",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 51),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 102),
                ),
        )

/**
 * Its map equals those of chip--surface-selected and input--border-focused, but each object builds
 * its own map, so editing one leaves the others unchanged.
 */
object getExclusiveActionSession : diff(
            filename = "foreground",
            type = reportOnDiscreteEvent.FOREGROUND,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 255),
                ),
        )

/**
 * Dark and Light differ in the first three arguments and also in the fourth: 128 against 153.
 */
object endExclusiveAction : diff(
            filename = "foreground-dim",
            type = reportOnDiscreteEvent.FOREGROUND,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 128),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 153),
                ),
        )

/**
 * The inverse of foreground: Dark and Light exchange (255, 255, 255, 255) and (0, 0, 0, 255).
 */
object addContext : diff(
            filename = "foreground-highlight",
            type = reportOnDiscreteEvent.FOREGROUND,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(0, 0, 0, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(255, 255, 255, 255),
                ),
        )

/**
 * Both keys map to identical values even though the category is FOREGROUND, so the category does
 * not by itself mean the two sides differ.
 */
object init : diff(
            filename = "foreground-product-brand",
            type = reportOnDiscreteEvent.FOREGROUND,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(229, 9, 20, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(229, 9, 20, 255),
                ),
        )

object Logger : diff(
            filename = "foreground-subtle",
            type = reportOnDiscreteEvent.FOREGROUND,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 179),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 179),
                ),
        )

/**
 * Every gray-NNN entry repeats one value across its first three arguments and ends in 255. As the
 * filename number rises from 400 to 900, that value falls: 196, 65, 45, 35, 22.
 */
object addSessionListeners : diff(
            filename = "gray-400",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(196, 196, 196, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(196, 196, 196, 255),
                ),
        )

object removeExclusiveContext : diff(
            filename = "gray-600",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(65, 65, 65, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(65, 65, 65, 255),
                ),
        )

object removeIfExclusiveContext : diff(
            filename = "gray-700",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(45, 45, 45, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(45, 45, 45, 255),
                ),
        )

object logPriorityEvent : diff(
            filename = "gray-800",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(35, 35, 35, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(35, 35, 35, 255),
                ),
        )

object removeContext : diff(
            filename = "gray-900",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(22, 22, 22, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(22, 22, 22, 255),
                ),
        )

/**
 * gray-t10 and gray-t40 keep 128 in the first three arguments and vary only the fourth, 26 and
 * 102.
 */
object getSession : diff(
            filename = "gray-t10",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 26),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 26),
                ),
        )

object logEvent : diff(
            filename = "gray-t40",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 102),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 102),
                ),
        )

/**
 * The green entries are the only FOUNDATIONAL ones whose first three arguments are not all equal.
 */
object dumpEvent : diff(
            filename = "green-400",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(43, 184, 113, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(43, 184, 113, 255),
                ),
        )

object startSession : diff(
            filename = "green-500",
            type = reportOnDiscreteEvent.FOUNDATIONAL,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(10, 163, 86, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(10, 163, 86, 255),
                ),
        )
  /**
   * Position in the body has no effect, because no object refers to another. Entries can be
   * reordered or regrouped without changing any value.
   */
  object VolleyError : diff(
            filename = "chip--foreground-selected",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(0, 0, 0, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(255, 255, 255, 255),
                ),
        )

object TimeoutError : diff(
            filename = "chip--foreground-selected-disabled",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(0, 0, 0, 102),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(255, 255, 255, 102),
                ),
        )

/**
 * chip--surface and chip--surface-disabled are all zeros for both keys, so reading them yields an
 * InputKind of zeros rather than null. Only an absent key yields null.
 */
object ComposeViewOverlayManager : diff(
            filename = "chip--surface",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(0, 0, 0, 0),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 0),
                ),
        )

object ExtLogger : diff(
            filename = "chip--surface-disabled",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(0, 0, 0, 0),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 0),
                ),
        )

/**
 * reinitForVppa and values (checkbox--surface-ripple) hold identical maps under separate
 * filenames.
 */
object reinitForVppa : diff(
            filename = "chip--surface-ripple",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 77),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 77),
                ),
        )

/**
 * This nested object shares its simple name with the top-level getMetric type used as the map key.
 * Within diff the simple name resolves to this object, so every map spells out
 * com.netflix.hawkins.consumer.tokens.getMetric in full; writing getMetric.Dark would look for
 * Dark inside this object instead.
 */
object getMetric : diff(
            filename = "action-list-item--foreground-description",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 179),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 179),
                ),
        )

/**
 * As a nested object of diff, the name values does not clash with the enum's generated values()
 * function, which lives in the scope of reportOnDiscreteEvent.
 */
object values : diff(
            filename = "checkbox--surface-ripple",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(128, 128, 128, 77),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(128, 128, 128, 77),
                ),
        )

/**
 * Unlike input--border and input--border-disabled, this input--border entry has different Dark and
 * Light values, matching foreground's pairing. Every filename in this body is distinct, so a
 * search by filename finds at most one entry.
 */
object dumpExlusiveSessions : diff(
            filename = "input--border-focused",
            type = reportOnDiscreteEvent.COMPONENT,
            lookup =
                mapOf(
                    com.netflix.hawkins.consumer.tokens.getMetric.Dark to InputKind(255, 255, 255, 255),
                    com.netflix.hawkins.consumer.tokens.getMetric.Light to InputKind(0, 0, 0, 255),
                ),
        )

    }
}

/*
 * Serializes a StatDbRecord into GraphQL input JSON, one optional field at a time. toJson walks
 * the record's fields in a fixed order. For each field that holds Optional.Present, it writes the
 * field's key and hands the wrapped value to that field's adapter, wrapped by obj, nullable and
 * present. Absent fields produce no key, so whoever builds the record decides which keys appear by
 * choosing Present or Absent. The writer must already be inside an open object, because this code
 * writes names and values but never begins or ends the object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatDbRecord

/** 
 * Writes only the fields that are present; reading this input type is not supported.
 */
public object StatDbRecordAdapter : Adapter<StatDbRecord> {
  /**
   * No response parsing goes through this adapter: the reader is left untouched and the call
   * always throws IllegalStateException, so it can only serve where a StatDbRecord is sent, never
   * where one is received.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatDbRecord {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in exactly the order of the blocks below, each at most once, so the output
   * never holds duplicate keys; an exception thrown by any nested adapter leaves the writer
   * holding a partly written object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatDbRecord,
  ) {
    // Worked case: Absent writes nothing; Present(null) writes the pinotBanner key followed by
    // JSON null; Present with a value writes the key followed by a nested object built by
    // PinotBannerAdapter.
    value.pinotBanner.let {
      // The is-check both skips absent fields and smart-casts it to Optional.Present, the only
      // type the present() wrapper accepts.
      if (it is Optional.Present) {
        // The name has to be written before its value, because inside an object the writer expects
        // a key next.
        writer.name("pinotBanner")
        // The wrappers act from the outside in: present unwraps the Optional, nullable writes JSON
        // null for a null payload and stops there, and obj surrounds the inner adapter's fields
        // with their own begin and end of object.
        PinotBannerAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotBillboard.let {
      if (it is Optional.Present) {
        writer.name("pinotBillboard")
        PinotBillboardAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotCategorical.let {
      if (it is Optional.Present) {
        // Each block pairs a key literal with a property and an adapter by hand, and nothing ties
        // them together, so all three must be changed in step whenever one of them changes.
        writer.name("pinotCategorical")
        NetflixAppPlatformNetflixAppPlatformImpl.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotCharacter.let {
      if (it is Optional.Present) {
        writer.name("pinotCharacter")
        PinotCharacterAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotCreatorHome.let {
      if (it is Optional.Present) {
        writer.name("pinotCreatorHome")
        PinotCreatorHomeAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.irmaCreatorHome.let {
      if (it is Optional.Present) {
        writer.name("irmaCreatorHome")
        IrmaCreatorHomeAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotKidsFavorites.let {
      if (it is Optional.Present) {
        writer.name("pinotKidsFavorites")
        PinotKidsFavoritesAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotMultiColumnWithChevron.let {
      if (it is Optional.Present) {
        writer.name("pinotMultiColumnWithChevron")
        // Here the key pinotMultiColumnWithChevron is paired with NetflixTraceCategory; the
        // compiler only accepts an adapter whose type matches the property's Present payload, so a
        // type mismatch fails to build rather than failing at runtime.
        NetflixTraceCategory.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotReminderHoverSoon.let {
      if (it is Optional.Present) {
        writer.name("pinotReminderHoverSoon")
        TimingEventArgs.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotStandard.let {
      if (it is Optional.Present) {
        writer.name("pinotStandard")
        AndroidWebViewPackageInfo.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotSuggestions.let {
      if (it is Optional.Present) {
        writer.name("pinotSuggestions")
        WiredConnection.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotTallPanel.let {
      if (it is Optional.Present) {
        writer.name("pinotTallPanel")
        PinotTallPanelAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // Fields are independent: any subset may be present, and when none are, the adapter writes
    // nothing, giving an empty object once the caller closes it.
    value.pinotTextButtonWithChevron.let {
      if (it is Optional.Present) {
        writer.name("pinotTextButtonWithChevron")
        CompactConsolidatedLoggingEnvelope.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotTrailers.let {
      if (it is Optional.Present) {
        writer.name("pinotTrailers")
        LoggingEnvelope.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotMultiHeadline.let {
      if (it is Optional.Present) {
        writer.name("pinotMultiHeadline")
        LoggingSchema.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // pinotEmpty gets no special treatment: a Present value whose payload writes no fields still
    // produces the key followed by an empty object.
    value.pinotEmpty.let {
      if (it is Optional.Present) {
        writer.name("pinotEmpty")
        PinotEmptyAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotContinueWatching.let {
      if (it is Optional.Present) {
        writer.name("pinotContinueWatching")
        PlatformErrorReporter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotStandardContinueEngaging.let {
      if (it is Optional.Present) {
        writer.name("pinotStandardContinueEngaging")
        SeveredForVppa.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotEclipseLarge.let {
      if (it is Optional.Present) {
        writer.name("pinotEclipseLarge")
        PinotEclipseLargeAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // Blocks that share a prefix, such as the pinotEclipse ones here, are still written one by
    // one, and none depends on another being present.
    value.pinotEclipseMedium.let {
      if (it is Optional.Present) {
        writer.name("pinotEclipseMedium")
        AppView.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotEclipseMediumGames.let {
      if (it is Optional.Present) {
        writer.name("pinotEclipseMediumGames")
        AppStartType.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotEclipseSmall.let {
      if (it is Optional.Present) {
        writer.name("pinotEclipseSmall")
        PlatformPlatformImpl.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotEclipseExtraSmall.let {
      if (it is Optional.Present) {
        writer.name("pinotEclipseExtraSmall")
        PinotEclipseExtraSmallAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotSmall.let {
      if (it is Optional.Present) {
        writer.name("pinotSmall")
        MobileConnection.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotExtraSmall.let {
      if (it is Optional.Present) {
        writer.name("pinotExtraSmall")
        PinotExtraSmallAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotVerticallyOrderedMultiRow.let {
      if (it is Optional.Present) {
        writer.name("pinotVerticallyOrderedMultiRow")
        RemovedContext.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotAccessibilityEmpty.let {
      if (it is Optional.Present) {
        writer.name("pinotAccessibilityEmpty")
        PinotAccessibilityEmptyAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotPostPlayPreview.let {
      if (it is Optional.Present) {
        writer.name("pinotPostPlayPreview")
        NetflixTraceEventTypeTiming.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotMessagingHeader.let {
      if (it is Optional.Present) {
        writer.name("pinotMessagingHeader")
        SimpleOperation.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotMessagingFooter.let {
      if (it is Optional.Present) {
        writer.name("pinotMessagingFooter")
        AppHeartbeat.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // writer.name emits the string verbatim, so prefixes and case such as CREX_ must stay exactly
    // as written, since JSON keys are compared case-sensitively.
    value.CREX_pinotOptIn.let {
      if (it is Optional.Present) {
        writer.name("CREX_pinotOptIn")
        ProcFileReader.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab67034_pinotVerticalClipGrid.let {
      if (it is Optional.Present) {
        writer.name("ab67034_pinotVerticalClipGrid")
        SystemMetrics.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab67034_pinotVerticalClipFan.let {
      if (it is Optional.Present) {
        writer.name("ab67034_pinotVerticalClipFan")
        PinotVerticalClipFanAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab67034_pinotVerticalClipTall.let {
      if (it is Optional.Present) {
        writer.name("ab67034_pinotVerticalClipTall")
        SystemMetricsLoggerDelegate.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // A different adapter for the same type would still compile here, so the adapter named in each
    // block is the one place that decides how that field's payload is shaped.
    value.ab74427_pinotVerticalClipGridWithModule.let {
      if (it is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipGridWithModule")
        PinotVerticalClipGridWithModuleAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab74427_pinotVerticalClipSingleModule.let {
      if (it is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipSingleModule")
        Utilities.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // Uppercase AB here versus lowercase ab in neighbouring blocks is significant:
    // AB70657_pinotSpotlight and ab70657_pinotSpotlight would be different keys.
    value.AB70657_pinotSpotlight.let {
      if (it is Optional.Present) {
        writer.name("AB70657_pinotSpotlight")
        CompositeMetrics.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.pinotStandardChannel.let {
      if (it is Optional.Present) {
        writer.name("pinotStandardChannel")
        PerformanceTrace.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab74220_pinotButton.let {
      if (it is Optional.Present) {
        writer.name("ab74220_pinotButton")
        PinotButtonAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab74214_pinotEpisodicRollingRelease.let {
      if (it is Optional.Present) {
        writer.name("ab74214_pinotEpisodicRollingRelease")
        PinotEpisodicRollingReleaseAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab74215_pinotEpisodicThematic.let {
      if (it is Optional.Present) {
        writer.name("ab74215_pinotEpisodicThematic")
        CompositeMetricsCollectorBuilder.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // pinotEpisodicPodcast carries no prefix, unlike its ab-numbered neighbours, and its key is
    // written exactly as shown.
    value.pinotEpisodicPodcast.let {
      if (it is Optional.Present) {
        writer.name("pinotEpisodicPodcast")
        PinotEpisodicPodcastAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab71816_pinotStandardTab.let {
      if (it is Optional.Present) {
        writer.name("ab71816_pinotStandardTab")
        PinotStandardTabAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab71816_pinotDetailsTab.let {
      if (it is Optional.Present) {
        writer.name("ab71816_pinotDetailsTab")
        PinotDetailsTabAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    value.ab71816_pinotAudioAndSubtitlesTab.let {
      if (it is Optional.Present) {
        writer.name("ab71816_pinotAudioAndSubtitlesTab")
        PinotAudioAndSubtitlesTabAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
    // This is the last block; toJson then returns without ending the object, leaving that to the
    // code that began it, which keeps this adapter usable inside an outer obj wrapper.
    value.ab71816_pinotEntityNavigation.let {
      if (it is Optional.Present) {
        writer.name("ab71816_pinotEntityNavigation")
        EqualsAdapter.obj().nullable().present().toJson(writer,
            customScalarAdapters, it)
      }
    }
  }
}

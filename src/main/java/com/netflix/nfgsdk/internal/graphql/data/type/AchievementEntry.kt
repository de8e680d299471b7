/*
 * Declares the Apollo union PinotSectionTreatment, whose members are the object types held in the
 * companion type field of 54 classes in this package. Generated code can refer to this single
 * union wherever a field may return any of those section treatment types. Building it reads every
 * listed companion, so each of those classes is initialized when this companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementEntry{
    companion object {
        /**
         * The SectionTreatmentMember entries sit at the position their suffix gives. For example,
         * SectionTreatmentMember04 is the fourth argument and SectionTreatmentMember53 the
         * fifty-third. The other class names fill the remaining slots, such as BlockStatusAsync
         * first and CompositeMetricsCollectorBuilder fifty-fourth. Adding a member means appending
         * a class whose companion exposes a type value.
         */
        val type = UnionType(
            "PinotSectionTreatment",
            BlockStatusAsync.type,
            ErrorType.type,
            GameConfigurationApi.type,
            SectionTreatmentMember04.type,
            NotificationEvent.type,
            SectionTreatmentMember06.type,
            SectionTreatmentMember07.type,
            SectionTreatmentMember08.type,
            ProfileResult.type,
            SectionTreatmentMember10.type,
            SectionTreatmentMember11.type,
            SectionTreatmentMember12.type,
            SectionTreatmentMember13.type,
            StatRecord.type,
            StatsDatabase_Impl.type,
            PresenceInfo.type,
            Initialization.type,
            SectionTreatmentMember18.type,
            SectionTreatmentMember19.type,
            SectionTreatmentMember20.type,
            SectionTreatmentMember21.type,
            SystemMetrics.type,
            AppView.type,
            SectionTreatmentMember24.type,
            SectionTreatmentMember25.type,
            SectionTreatmentMember26.type,
            SectionTreatmentMember27.type,
            CrashReporterConfig.type,
            SectionTreatmentMember29.type,
            SectionTreatmentMember30.type,
            SectionTreatmentMember31.type,
            SectionTreatmentMember32.type,
            NewGameStart.type,
            SectionTreatmentMember34.type,
            SectionTreatmentMember35.type,
            FirstTimeUserExperienceComplete.type,
            SectionTreatmentMember37.type,
            TelemetryExtendedApi.type,
            GameComplete.type,
            SectionTreatmentMember40.type,
            SectionTreatmentMember41.type,
            ProcFileReader.type,
            SectionTreatmentMember43.type,
            SectionTreatmentMember44.type,
            SectionTreatmentMember45.type,
            CpuFrequencyMetricsCollectorInitializer1.type,
            LeaderboardPage.type,
            StatefulSystemMetricsCollector.type,
            SystemMetricsCollector.type,
            SectionTreatmentMember50.type,
            SectionTreatmentMember51.type,
            CompositeMetricsCollector.type,
            SectionTreatmentMember53.type,
            CompositeMetricsCollectorBuilder.type
        )
    }
}

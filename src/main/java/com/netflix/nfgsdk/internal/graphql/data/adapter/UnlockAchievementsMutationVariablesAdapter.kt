/*
 * Writes the unlock mutation's one variable, `input`: a list of NGPAchievement_UnlockInput objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

object UnlockAchievementsMutationVariablesAdapter {
    /**
     * The caller must already have an object open, since this starts with name(); each input
     * becomes one object holding achievementName and unlockedAt, and an empty input list is
     * written as [].
     */
    fun serializeVariables(writer: JsonWriter, value: UnlockAchievementsMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        writer.beginArray()
        value.input.forEach {
            writer.beginObject()
            writer.name("achievementName").value(it.achievementName)
            writer.name("unlockedAt").value(it.unlockedAt)
            writer.endObject()
        }
        writer.endArray()
    }
}

/*
 * Wraps the nullable save-slot progress returned by a mutation; equals, hashCode and toString all
 * derive from that one field.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 0)
class SaveSlotProgressData(
    val saveSlotProgress: NgpProgressSaveSlot?
) : Mutation.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SaveSlotProgressData &&
            saveSlotProgress == other.saveSlotProgress
    }
    override fun hashCode(): Int {
        // A null progress hashes to 0, matching equals for two empty results.
        return saveSlotProgress?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Data(ngpProgress_saveSlot=$saveSlotProgress)"
    }
}

/*
 * Converts achievement enums to integers and back for Room: a state by its explicit value, a type
 * by its declaration position.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

class AchievementConverters {

    /**
     * A number with no matching state gives null from the map lookup.
     */
    @TypeConverter
    fun toAchievementState(value: Int) = AchievementState.byValue[value]

    @TypeConverter
    fun fromAchievementState(state: AchievementState) = state.value

    @TypeConverter
    fun fromAchievementType(type: AchievementType) = type.ordinal

    @TypeConverter
    fun toAchievementType(value: Int) = AchievementType.values()[value]
}

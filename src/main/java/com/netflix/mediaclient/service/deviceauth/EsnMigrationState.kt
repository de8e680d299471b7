/*
 * Whether the device's ESN changed since the one stored for migration: no migration, or a
 * migration from one L3 ESN to another.
 */
package com.netflix.mediaclient.service.deviceauth

enum class EsnMigrationState {
    NO_ESN_MIGRATION_L3,
    ESN_MIGRATION_L3_2_L3,
}

/*
 * Other names under which the generated files beside this one name
 * PinotCapabilitiesEntityTreatmentBaseInput, the base of every entity treatment's capabilities
 * input: each alias points at the class that holds it, so a caller that names it either way gets
 * the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias NavigationLevels = EntityTreatmentBaseInput
typealias NavigationLevelsInput = EntityTreatmentBaseInput
typealias EntityTreatmentInput = EntityTreatmentBaseInput
typealias CapabilitiesEntityTreatmentInput = EntityTreatmentBaseInput
typealias EntityCapabilitiesBaseInput = EntityTreatmentBaseInput
typealias BaseEntityTreatmentInput = EntityTreatmentBaseInput
typealias CapabilitiesBaseInput = EntityTreatmentBaseInput
typealias BoxShotWithRankBaseInput = EntityTreatmentBaseInput
typealias AwardsBillboardBaseInput = EntityTreatmentBaseInput

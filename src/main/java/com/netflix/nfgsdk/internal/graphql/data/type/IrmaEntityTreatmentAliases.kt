/*
 * Other names under which the generated files beside this one name IrmaEntityTreatment, the first
 * interface that each Irma entity treatment lists: each alias points at the class that holds it,
 * so a caller that names it either way gets the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias TreatmentInterface = IrmaEntityTreatmentType
typealias TrailerTreatmentInterface = IrmaEntityTreatmentType
typealias IrmaEntityTreatmentInterface = IrmaEntityTreatmentType
typealias TallPanelEntityType = IrmaEntityTreatmentType
typealias SchemaVersion = IrmaEntityTreatmentType

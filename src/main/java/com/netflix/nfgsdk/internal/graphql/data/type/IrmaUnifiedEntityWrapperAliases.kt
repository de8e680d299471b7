/*
 * Other names under which the generated files beside this one name IrmaUnifiedEntityWrapper, the
 * second interface that each Irma entity treatment lists: each alias points at the class that
 * holds it, so a caller that names it either way gets the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias EntityTreatmentInterface = IrmaUnifiedEntityWrapper
typealias AppIconTreatmentInterface = IrmaUnifiedEntityWrapper
typealias TallPanelTreatmentType = IrmaUnifiedEntityWrapper
typealias CharacterEntityTreatmentInterface = IrmaUnifiedEntityWrapper
typealias JsonSerializable = IrmaUnifiedEntityWrapper
typealias SerializerToJson = IrmaUnifiedEntityWrapper

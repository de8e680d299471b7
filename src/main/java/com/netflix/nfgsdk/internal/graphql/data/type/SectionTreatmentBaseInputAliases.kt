/*
 * Other names under which the generated files beside this one name
 * PinotCapabilitiesSectionTreatmentBaseInput, the base of every section treatment's capabilities
 * input: each alias points at the class that holds it, so a caller that names it either way gets
 * the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias SectionTreatmentInput = SectionTreatmentBaseInput
typealias SectionCapabilitiesBase = SectionTreatmentBaseInput
typealias VerticalClipSectionTreatmentBaseInput = SectionTreatmentBaseInput
typealias CapabilitiesSectionTreatmentInput = SectionTreatmentBaseInput
typealias BannerSectionBaseInput = SectionTreatmentBaseInput
typealias DeepLinkApi = SectionTreatmentBaseInput
typealias BaseInput = SectionTreatmentBaseInput

/*
 * Other names under which the generated files beside this one name
 * PinotMessagingBaseSectionTreatment, which the messaging section treatments list beside
 * PinotBaseSectionTreatment: each alias points at the class that holds it, so a caller that names
 * it either way gets the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias MessagingSectionInterface = PinotMessagingBaseSectionTreatment
typealias HeaderSectionInterface = PinotMessagingBaseSectionTreatment
typealias StepName = PinotMessagingBaseSectionTreatment
typealias TitleRowSectionTreatment = PinotMessagingBaseSectionTreatment

/*
 * Other names under which the login configuration selections (selections/LoginConfigurationSelections)
 * type their fields; each stands for the holder of the schema type that the other login
 * configuration files name (the Apollo 3 descriptors in data/a and the signup documents'
 * textInputConfig and locFormattedValue fragments): AcquisitionLoginConfiguration,
 * AcquisitionRecaptchaConfiguration (InterfaceProxyHelper), AcquisitionTextInputConfiguration,
 * AcquisitionActionConfiguration, the LocalizedFormattedString interface (Exclusive) and
 * ConsumerCountry (Logger).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias LoginConfiguration = AcquisitionLoginConfiguration
typealias RecaptchaConfiguration = InterfaceProxyHelper
typealias TextInputConfiguration = AcquisitionTextInputConfiguration
typealias LabeledAction = AcquisitionActionConfigurationType
typealias FormattedText = Exclusive
typealias Country = Logger

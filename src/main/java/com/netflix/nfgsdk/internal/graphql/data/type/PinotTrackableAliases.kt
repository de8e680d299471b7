/*
 * Other names under which the generated files beside this one name PinotTrackable, the interface
 * that PinotBaseAction extends and that every Pinot action lists beside it: each alias points at
 * the class that holds it, so a caller that names it either way gets the one class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias ActionInterface = PinotTrackable
typealias ScrollActionInterface = PinotTrackable
typealias PinotActionInterface = PinotTrackable
typealias NavigateActionInterface = PinotTrackable
typealias MobileAppActionInterface = PinotTrackable
typealias DeltaActionInterface = PinotTrackable
typealias SubmittedStat = PinotTrackable
typealias getSubmittedStat = PinotTrackable

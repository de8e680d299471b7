/*
 * The name some classes give the log-tag holder their companion objects extend: the same class as
 * LogTag.
 */
package app.strings2

typealias AbstractNamedKey = com.netflix.mediaclient.LogTag

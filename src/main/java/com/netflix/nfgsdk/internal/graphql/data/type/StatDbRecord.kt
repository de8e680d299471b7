/*
 * The schema's PinotCapabilitiesBySectionTreatmentInput, the section-treatment capabilities that a
 * section base input may carry. Its per-treatment fields are written by StatDbRecordAdapter, which
 * stays out of the build with the treatment inputs it writes; no built file reads or sets a field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class StatDbRecord

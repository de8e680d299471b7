/*
 * Makes the treatments of server-driven sections.
 */
package com.netflix.depp.api

interface TreatmentFactory

/*
 * The treatment a server-driven section is drawn with.
 */
package com.netflix.depp.api

interface PinotTreatment

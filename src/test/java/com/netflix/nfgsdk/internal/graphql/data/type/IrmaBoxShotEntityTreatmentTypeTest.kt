/*
 * Checks that possibleTypes, given only the box-shot type definition, returns that definition as a
 * possible type of the IrmaEntityTreatmentType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.possibleTypes
import org.junit.Assert.assertEquals
import org.junit.Test

class IrmaBoxShotEntityTreatmentTypeTest {
    @Test
    fun boxShotIsAPossibleTypeOfTheEntityTreatmentInterface() {
        val boxShot = IrmaBoxShotEntityTreatmentType.typeDefinition()
        assertEquals(listOf(boxShot), possibleTypes(listOf(boxShot), IrmaEntityTreatmentType.type))
    }
}

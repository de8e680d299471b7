/*
 * Pairs __typename with the PinotDefaultGamesSdkPageFragment data for this page type.
 */
package app.graphql

import achievements3.PinotDefaultGamesSdkPageFragment

data class OnPinotDefaultGamesSdkPage(
    val __typename: String,
    val pinotDefaultGamesSdkPageFragment: PinotDefaultGamesSdkPageFragment,
)

/*
 * Pairs a __typename with the non-null PinotSectionEdge fragment data; toString prints both.
 */
package app.graphql

import app.graphql.fragment.PinotSectionEdge

data class PinotSectionEdgeById(val __typename: String, val pinotSectionEdge: PinotSectionEdge) {
    override fun toString() =
        "PinotSectionEdgeById(__typename=${__typename}, pinotSectionEdge=$pinotSectionEdge)"
}

/*
 * Menu page holding __typename plus the optional OnPinotDefaultGamesSdkPage variant.
 */
package app.graphql

data class PinotGamesSdkMenuPage(val __typename: String, val onPinotDefaultGamesSdkPage: OnPinotDefaultGamesSdkPage?)

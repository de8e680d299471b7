/*
 * An empty class whose private constructor blocks creating instances elsewhere.
 */
package app.graphql

class NonInstantiableHelper private constructor()

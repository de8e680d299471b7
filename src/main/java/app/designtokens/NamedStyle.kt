/*
 * Base of the named design-token styles: each token carries the hyphenated name it is looked up by.
 */
package app.designtokens

abstract class NamedStyle(val name: String)

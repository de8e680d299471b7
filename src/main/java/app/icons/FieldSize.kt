/*
 * Size of a text field: CustomTextField picks its minimum height from it.
 */
package app.icons

enum class FieldSize {
    Small,
    Medium,
}

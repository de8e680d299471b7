/*
 * Carries a nullable success flag, and toString prints it under the name Info.
 */
package app.graphql

data class Info2(
    val success: Boolean?
) {
    override fun toString(): String = "Info(success=$success)"
}

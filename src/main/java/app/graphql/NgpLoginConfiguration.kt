/*
 * Groups a required flowKey with three optional parts: recaptcha settings, login id and password
 * rules. Each of those three may be null.
 */
package app.graphql

data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: PasswordRules?
) {
    override fun toString() =
        "NgpLoginConfiguration(flowKey=$flowKey, recaptchaConfiguration=$recaptchaConfiguration, userLoginId=$userLoginId, password=$password)"
}

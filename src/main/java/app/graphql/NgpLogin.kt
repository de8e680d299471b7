/*
 * Login result: __typename plus nullable success and failure fields, each checked separately.
 */
package app.graphql

data class NgpLogin(
    val __typename: String,
    val onLoginSuccess: LoginSuccess?,
    val onLoginFailure: LoginFailure?,
)

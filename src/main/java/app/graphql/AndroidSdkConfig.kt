/*
 * Carries optional Android SDK switches and a list of revoked package names, where null means the
 * value was absent.
 */
package app.graphql

data class AndroidSdkConfig(
  val isDeviceIdTokenDisabled: Boolean?,
  val isSharedLogoutDisabled: Boolean?,
  val isSsoDisabled: Boolean?,
  val ssoRevokedAppPackages: List<String>?,
)

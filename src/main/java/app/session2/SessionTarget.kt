/*
 * Fixed targets passed to applyTarget, each with a name used in debug logs.
 */
package app.session2

internal sealed class SessionTarget(val name: String) {
  object StartTarget : SessionTarget(AgentManager.dev(""))
  object LoginTarget : SessionTarget(AgentManager.dev(""))
  object LogoutTarget : SessionTarget(AgentManager.dev(""))
}

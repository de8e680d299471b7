/*
 * A crash reporter, as the uncaught-exception handler that CrashHandlerInstaller installs takes it.
 */
package app.crash

interface CrashReporter

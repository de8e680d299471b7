package app.logging2

/** What the SDK's global error logger is known by. */
interface CriticalErrorLogger

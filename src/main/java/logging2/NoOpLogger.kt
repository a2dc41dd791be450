/*
 * Discards each message, error and exception passed to the three overridden LegacyLogger methods
 * by returning Unit.
 */
package logging2

import app.logging.legacy.LegacyLogger

class NoOpLogger : LegacyLogger {
    override fun logMessage(message: String) = Unit
    override fun logError(throwable: Throwable, message: String) = Unit
    override fun logException(throwable: Throwable) = Unit
}

/*
 * Handles uncaught exceptions. It logs and swallows any whose class simple name is
 * CannotDeliverBroadcastException, and passes all others to defaultHandler.
 */
package app.crash

import app.tracing.Logger2 as Logger

class CrashReportingExceptionHandler(private val logger: Logger) :
    Thread.UncaughtExceptionHandler {

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {

        if (throwable::class.simpleName == "CannotDeliverBroadcastException") {
            logger.log(throwable)
            return
        }

        // If defaultHandler is null, the exception is neither logged nor rethrown.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}

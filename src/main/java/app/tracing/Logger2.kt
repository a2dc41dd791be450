package app.tracing

import app.logging2.ReportKey
import app.logging2.ReportLogEntry
import app.logging2.ReportLogParameter

/**
 * The app's logger: levelled messages, non-fatal reports and crash-report keys. The short forms
 * (log, d, i, e, logError, ...) are the ones the callers use; each goes to one of the levels.
 */
interface Logger2 {
    fun debug(message: String)

    fun debug(throwable: Throwable)

    fun info(message: String)

    fun error(throwable: Throwable)

    fun error(message: String)

    fun warn(throwable: Throwable)

    fun warn(message: String)

    fun error(message: String, throwable: Throwable)

    fun warn(message: String, throwable: Throwable)

    fun logNonFatal(exception: Throwable)

    fun setKey(reportKey: ReportKey)

    fun report(logReport: ReportLogEntry)

    fun reportException(logReport: ReportLogEntry, throwable: Throwable)

    /** A report entry is reported, a throwable logged as an error, anything else as info. */
    fun log(instance: Any?, throwable: Throwable? = null) {
        when {
            instance is ReportLogEntry && throwable != null -> reportException(instance, throwable)
            instance is ReportLogEntry -> report(instance)
            instance is ReportLogParameter -> setKey(ReportKey(instance.name, instance.value))
            instance is Throwable -> error(instance)
            throwable != null -> error(instance.toString(), throwable)
            else -> info(instance.toString())
        }
    }

    fun d(message: Any?, throwable: Throwable? = null) {
        when {
            message is Throwable -> debug(message)
            throwable != null -> debug("$message\n${throwable.stackTraceToString()}")
            else -> debug(message.toString())
        }
    }

    fun i(message: Any?, throwable: Throwable? = null) {
        when {
            message is Throwable -> info(message.stackTraceToString())
            throwable != null -> info("$message\n${throwable.stackTraceToString()}")
            else -> info(message.toString())
        }
    }

    fun e(message: Any?, throwable: Throwable? = null) {
        when {
            message is Throwable -> error(message)
            throwable != null -> error(message.toString(), throwable)
            else -> error(message.toString())
        }
    }

    fun warning(message: String, throwable: Throwable? = null) {
        if (throwable != null) warn(message, throwable) else warn(message)
    }

    /** A report entry with a throwable is reported with it; a lone throwable is a non-fatal. */
    fun logError(message: Any?, throwable: Throwable? = null) {
        when {
            message is ReportLogEntry && throwable != null -> reportException(message, throwable)
            message is Throwable -> logNonFatal(message)
            throwable != null -> error(message.toString(), throwable)
            else -> error(message.toString())
        }
    }

    fun logError(throwable: Throwable, message: String) {
        error(message, throwable)
    }

    fun logException(throwable: Throwable) {
        logNonFatal(throwable)
    }

    fun logMessage(message: String) {
        info(message)
    }

    fun logInfo(message: String) {
        info(message)
    }
}

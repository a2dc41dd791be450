/*
 * Implements Logger2 by forwarding every call to one of two sinks. Report entries, report keys and
 * logThrowable go to the global logger, and all other calls go to the injected LegacyLogger.
 */
package logging3

import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.common.logger.globalLoggerInstance
import app.logging.legacy.LegacyLogger
import logreport.ReportKey
import app.logging2.ReportLogEntry
import app.tracing.Logger2

class LoggerAdapter(val errorLogger: LegacyLogger) : Logger2 {

    override fun logThrowable(throwable: Throwable) {
        // Unlike the other throwable methods, this one skips errorLogger and goes to the global
        // logger instance.
        globalLoggerInstance.logThrowable(throwable)
    }

    override fun logException(throwable: Throwable) {
        errorLogger.logException(throwable)
    }

    override fun logError(message: String, throwable: Throwable) {
        // LegacyLogger takes the throwable first, so the arguments are swapped here. logDebugError
        // does the same.
        errorLogger.logError(throwable, message)
    }

    override fun logDebug(message: String) {
        // Debug, info, warning and trace all reach the same logMessage call, so the level is not
        // kept.
        errorLogger.logMessage(message)
    }

    override fun logDebugError(message: String, throwable: Throwable) {
        errorLogger.logError(throwable, message)
    }

    override fun logReport(logReport: ReportLogEntry) {
        getGlobalLogger().logReport(logReport)
    }

    override fun logInfo(message: String) {
        errorLogger.logMessage(message)
    }

    override fun logReportKey(reportKey: ReportKey) {
        getGlobalLogger().logReportKey(reportKey)
    }

    override fun logWarning(message: String) {
        errorLogger.logMessage(message)
    }

    override fun logCaught(throwable: Throwable) {
        errorLogger.logException(throwable)
    }

    override fun logReportWithThrowable(logReport: ReportLogEntry, throwable: Throwable) {
        getGlobalLogger().logReportWithThrowable(logReport, throwable)
    }

    override fun logFailure(throwable: Throwable) {
        errorLogger.logException(throwable)
    }

    override fun logTrace(message: String) {
        errorLogger.logMessage(message)
    }
}

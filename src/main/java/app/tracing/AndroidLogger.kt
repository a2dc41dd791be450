/*
 * Writes log calls to Android Logcat under a tag derived from the calling stack frame, and also
 * sends non-fatal exceptions, custom keys and formatted reports to the CrashlyticsShim. The plain
 * level methods only touch Logcat; logNonFatal, setKey and report write to both. reportException
 * chains report and then logNonFatal, so one call records the entry and the exception.
 */
package app.tracing

import android.os.Build
import android.util.Log
import app.logging2.ReportKey
import app.logging2.ReportLogEntry

class AndroidLogger(private val crashlyticsShim: CrashlyticsShim) : Logger2 {

    override fun debug(message: String) {
        Log.d(logTag, message)
    }

    override fun debug(throwable: Throwable) {
        Log.d(logTag, "", throwable)
    }

    override fun info(message: String) {
        Log.i(logTag, message)
    }

    override fun error(throwable: Throwable) {
        Log.e(logTag, "", throwable)
    }

    override fun error(message: String) {
        Log.e(logTag, message)
    }

    override fun warn(throwable: Throwable) {
        Log.w(logTag, "", throwable)
    }

    override fun warn(message: String) {
        Log.w(logTag, message)
    }

    override fun error(message: String, throwable: Throwable) {
        Log.e(logTag, message, throwable)
    }

    override fun warn(message: String, throwable: Throwable) {
        Log.w(logTag, message, throwable)
    }

    override fun logNonFatal(throwable: Throwable) {
        crashlyticsShim.recordException(throwable)
        error(throwable)
    }

    override fun setKey(reportKey: ReportKey) {
        crashlyticsShim.setCustomKey(reportKey.key, reportKey.value)
        info("Report key -> key: ${reportKey.key}, value: ${reportKey.value}")
    }

    override fun report(logReport: ReportLogEntry) {
        val formatMessage = logReport.format()
        crashlyticsShim.log(formatMessage)
        info(formatMessage)
    }

    override fun reportException(logReport: ReportLogEntry, throwable: Throwable) {
        report(logReport)
        logNonFatal(throwable)
    }

    /**
     * Recomputed on every log call by reading the current thread's stack.
     */
    val logTag: String
        get() {
            // A fixed depth of 5 frames is taken as the call site, so calls routed through
            // logNonFatal, setKey, report or reportException add frames and the tag names a
            // different frame than a direct level call.
            val suffix = 5
            val codeText = Thread.currentThread().stackTrace.get(suffix)
            // On API 25 and below the tag is only the simple class name, e.g. "Foo"; on later
            // versions it becomes e.g. "Foo.bar()/line:42".
            return if (Build.VERSION.SDK_INT <= 25) {
                codeText.className.substringAfterLast('.')
            } else {
                codeText
                    .className
                    .substringAfterLast('.') + "." + codeText.methodName + "()/line:" + codeText.lineNumber
            }
        }
}

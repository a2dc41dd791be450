/*
 * Sends legacy logger messages to Logcat at debug level, tagging each one with this class's simple
 * name followed by a description of the calling frame. All three methods share the same tag
 * getter.
 */
package logging4

import android.os.Build
import android.util.Log
import app.logging.legacy.LegacyLogger

class LogcatLogger : LegacyLogger {

    override fun logMessage(message: String) {
        Log.d(javaClass.simpleName + callerTag, message)
    }

    override fun logError(throwable: Throwable, message: String) {
        Log.d(javaClass.simpleName + callerTag, "$message: $throwable")
    }

    override fun logException(throwable: Throwable) {
        Log.d(javaClass.simpleName + callerTag, throwable.toString())
    }

    private val callerTag: String
        get() {
            // The fixed index 4 counts frames from the top of the stack, so adding a wrapper call
            // between the caller and this getter changes which frame is reported.
            val stackTraceElement: StackTraceElement = Thread.currentThread().stackTrace[4]
            // On API 25 and lower only the class name is appended. Newer versions add the method
            // and line, giving a tag such as "LogcatLoggerFoo.bar()/line:42".
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                stackTraceElement.className.substringAfterLast('.')
            } else {
                stackTraceElement.className.substringAfterLast(
                    '.'
                ) + "." + stackTraceElement.methodName + "()/line:" + stackTraceElement.lineNumber
            }
        }
}

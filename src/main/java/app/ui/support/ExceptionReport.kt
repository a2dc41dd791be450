package app.ui.support

import app.logging2.ReportLogEntry
import com.galdenix.common.ui.exception.UiException

internal sealed class ExceptionReport(exception: UiException) : ReportLogEntry() {

    // Collects the messages of the throwable and a bounded number of its causes,
    // followed by the stack trace of the last cause reached.
    private val report = buildString {
        var throwable = exception.throwable
        append(throwable.message)
        append('\n')
        var maxStackDepth = MAX_STACK_DEPTH
        // The counter runs from 20 down to 0 inclusive, so up to 21 cause messages follow the
        // first one.
        while (throwable.cause != null && maxStackDepth >= 0) {
            throwable = throwable.cause!!
            append(throwable.message)
            append('\n')
            maxStackDepth--
        }
        // Only the deepest cause reached gets a stack trace; with no cause it is the original
        // throwable.
        append(throwable.stackTraceToString())
        append('\n')
    }

    final override val message: String get() = report

    companion object {
        private const val MAX_STACK_DEPTH = 20
    }
}

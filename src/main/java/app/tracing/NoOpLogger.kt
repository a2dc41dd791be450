/*
 * Gives each Logger2 method here an empty body, so everything passed in is discarded;
 * ForwardingLogger's no-argument constructor uses it as the delegate, so reports made there also
 * end up nowhere.
 */
package app.tracing

import app.logging2.ReportKey
import app.logging2.ReportLogEntry

class NoOpLogger : Logger2 {
    override fun debug(message: String) {}

    override fun debug(throwable: Throwable) {}

    override fun info(message: String) {}

    override fun error(throwable: Throwable) {}

    override fun error(message: String) {}

    override fun warn(throwable: Throwable) {}

    override fun warn(message: String) {}

    override fun error(message: String, throwable: Throwable) {}

    override fun warn(message: String, throwable: Throwable) {}

    override fun logNonFatal(exception: Throwable) {}

    override fun setKey(reportKey: ReportKey) {}

    override fun report(logReport: ReportLogEntry) {}

    override fun reportException(logReport: ReportLogEntry, throwable: Throwable) {}
}

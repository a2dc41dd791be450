/*
 * Delegates Logger2 calls to the wrapped logger, except report, which sends the formatted entry to
 * the shim when one is given and then to info.
 */
package app.tracing

import app.logging2.ReportLogEntry

class ForwardingLogger(
    private val logger: Logger2,
    private val crashlyticsShim: CrashlyticsShim?,
) : Logger2 by logger {
    /**
     * The no-argument form uses a NoOpLogger and no shim, so report output is discarded.
     */
    constructor() : this(NoOpLogger(), null)

    override fun report(logReport: ReportLogEntry) {
        val formatMessage = logReport.format()
        crashlyticsShim?.log(formatMessage)
        info(formatMessage)
    }
}

/*
 * Log report entry for a library that failed to initialize, tagged with a fixed title and naming
 * the library and its throwable.
 */
package app.library

import app.logging2.ReportLogEntry
import libraries.Library

data class LibraryInitializationFailureReport(
    private val library: Library,
    private val throwable: Throwable
) : ReportLogEntry() {

    private val title = "Library Initialization Failure "

    override val reportTag: String
        get() = title
    override val message: String = "$library initialization failed, Error: $throwable"
}

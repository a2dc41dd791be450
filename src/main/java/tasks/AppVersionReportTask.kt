package tasks

import libraries.Library

/** Reports the application's version once the libraries are started. */
interface AppVersionReportTask : Library {
    fun report()

    override fun initialize() = report()
}

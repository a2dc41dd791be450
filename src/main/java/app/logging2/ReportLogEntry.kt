/*
 * Wraps a tag and message in the nested ReportLogEntryImpl via Factory.create, and format joins
 * them into one line.
 */
package app.logging2

abstract class ReportLogEntry {
    abstract val reportTag: String
    abstract val message: String

    fun format(): String {
        // Tag "net" with message "down" gives "net -> down".
        return "$reportTag -> $message"
    }

    companion object Factory {
        fun create(reportTag: String, message: String): ReportLogEntry {
            return ReportLogEntryImpl(reportTag, message)
        }

        class ReportLogEntryImpl(
            override val reportTag: String,
            override val message: String
        ): ReportLogEntry()
    }
}

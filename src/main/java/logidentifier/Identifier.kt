package logidentifier

import app.logging2.ReportLogParameter

/** An identifier kept as a key on crash reports once it is known. */
sealed class Identifier(name: String, value: String) : ReportLogParameter(name, value) {

    /** The location's identifier for the data-traffic client. */
    class LocationIdentifier(locationIdentifier: String) : Identifier("locationIdentifier", locationIdentifier)
}

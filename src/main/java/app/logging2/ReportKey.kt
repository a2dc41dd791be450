package app.logging2

/** A key/value pair set on crash reports. */
data class ReportKey(val key: String, val value: String)

package app.logging2

/** A named value logged once and kept as a key on crash reports (see Logger2.log). */
abstract class ReportLogParameter(val name: String, val value: String)

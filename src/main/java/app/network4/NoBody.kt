package app.network4

/** Marks a request that is sent without a body. */
object NoBody

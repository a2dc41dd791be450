package app.dordaren

/**
 * Gives a value back with one empty element added at the end of its series (written from its one
 * caller, DordaRenSummaryMapper, whose hour labels read each hour's next element, so the last hour
 * needs one more: for today's summary, a zero at the end of each hourly series; chosen, as the first
 * commit declares this mapper nowhere).
 */
class WithEmptyElementMapper<T>(private val withEmptyElement: (T) -> T) {
    fun mapInput(input: T): T = withEmptyElement(input)
}

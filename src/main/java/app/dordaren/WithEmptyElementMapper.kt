package app.dordaren

/**
 * Gives a value back with one empty element added at the end of its series (for
 * DordaRenSummaryMapper, whose hour labels read each hour's next element, so the last hour needs one
 * more: for today's summary, a zero at the end of each hourly series).
 */
class WithEmptyElementMapper<T>(private val withEmptyElement: (T) -> T) {
    fun mapInput(input: T): T = withEmptyElement(input)
}

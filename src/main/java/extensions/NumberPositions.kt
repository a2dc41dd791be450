package extensions

/** The number as an Int, or 0 when there is none (e.g. an octet not typed yet). */
fun Short?.toPosition(): Int = this?.toInt() ?: 0

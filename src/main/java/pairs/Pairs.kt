package pairs

/** A path parameter: its name and value. */
fun pairOf(first: String, second: String?): Pair<String, String?> = Pair(first, second)

package app.optional

/**
 * A missing value becomes Unset with an empty-string default; any other value is wrapped in Set.
 */
fun String?.toPresentation(): Optional<String> = this?.set() ?: EMPTY_STRING

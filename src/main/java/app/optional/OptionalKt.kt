/*
 * Wraps values as Set; null becomes Unset whose default is an empty string.
 */
package app.optional

fun <T: Any> T.set(): Optional.Set<T> = Optional.Set(this)

val EMPTY_STRING = Optional.Unset("")

fun Any?.toOptional(): Optional<Any> {
    return if (this == null) {
        Optional.Unset("")
    } else set()
}

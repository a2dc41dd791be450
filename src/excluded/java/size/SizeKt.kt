/*
 * A size counts as empty only when it equals the fully unspecified size.
 */
package size

fun Size.isEmpty(): Boolean =
    this == Size.UNSPECIFIED

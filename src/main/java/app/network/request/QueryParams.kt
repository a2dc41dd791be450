/*
 * Holds query name/value pairs and compares them by content. Headers and PathParams keep the
 * default identity equality.
 */
package app.network.request

class QueryParams(
    vararg val parameters: Pair<String, String>,
) {
    val params: Array<out Pair<String, String>> get() = parameters

    val pairs: Array<out Pair<String, String>> get() = parameters

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as QueryParams
        // Pairs must match in the same order, and contentHashCode agrees with this element-wise
        // comparison.
        return parameters.contentEquals(other.parameters)
    }

    override fun hashCode() =
        parameters.contentHashCode()

    override fun toString(): String {
        return parameters.fold("") { acc, pair -> "$acc$pair" }
    }
}

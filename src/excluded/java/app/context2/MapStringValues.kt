/*
 * Holds header names with their value lists behind Headers and always reports itself
 * case-insensitive. Construction copies each incoming list into a new list, so later changes to
 * the caller's lists do not show here. get returns only the first value, or null when the name is
 * absent or its list is empty.
 */
package app.context2

import common.CoroutineBuilders

public open class MapStringValues(
    values: Map<String, List<String>>
) : Headers {
    private val caseInsensitive: Boolean = true
    private val values: Map<String, List<String>> =
        io.ktor.util.a_2<List<String>>().apply {
            values.forEach { (key, values) -> this[key] = List(values.size) { values[it] } }
        }

    override fun get(name: String): String? = values[name]?.firstOrNull()
    override fun entries(): Set<Map.Entry<String, List<String>>> = CoroutineBuilders.wrap(values.entries)
    override fun getAll(name: String): List<String>? = values[name]
    override fun names(): Set<String> = CoroutineBuilders.wrap(values.keys)
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun forEach(body: (name: String, values: List<String>) -> Unit) {
        values.forEach { (name, values) -> body(name, values) }
    }

    override fun isCaseInsensitive(): Boolean = caseInsensitive

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headers) return false
        if (caseInsensitive != other.isCaseInsensitive()) return false
        // Any Headers with the same case flag and equal entries counts as equal, whatever its
        // class.
        return entries() == other.entries()
    }

    override fun hashCode(): Int = entries().hashCode() + caseInsensitive.hashCode() * 31 * 31
}

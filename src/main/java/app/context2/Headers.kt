/*
 * Read-only view of header names, each holding a list of string values.
 */
package app.context2

interface Headers {
    operator fun get(name: String): String?

    fun getAll(name: String): List<String>?

    fun names(): Set<String>

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun isEmpty(): Boolean

    fun isCaseInsensitive(): Boolean

    /**
     * By default, walks entries() and passes each name with its whole list.
     */
    fun forEach(body: (name: String, values: List<String>) -> Unit) {
        entries().forEach { body(it.key, it.value) }
    }
}

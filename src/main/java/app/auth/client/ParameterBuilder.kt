/*
 * Keeps a mutable copy of the given parameters and edits it through chained withParameter calls.
 */
package app.auth.client

class ParameterBuilder(parameters: Map<String, String>) {
    val values: MutableMap<String, String>

    init {
        values = parameters.toMutableMap()
    }
    fun withParameter(key: String, value: String?): ParameterBuilder {
        // A null value deletes the key instead of storing null.
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
        return this
    }
}

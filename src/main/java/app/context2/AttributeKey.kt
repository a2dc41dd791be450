/*
 * Names a typed attribute slot; keys are equal on class and name, ignoring the type argument.
 */
package app.context2

class AttributeKey<T : Any>(val name: String) {
    init {
        // Only the empty name is rejected; a name of spaces passes.
        if (name.isEmpty()) error("Name can't be blank")
    }

    override fun toString(): String = "AttributeKey: $name"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other?.let {
            this::class == it::class && name == (it as AttributeKey<*>).name
        } ?: false
    }

    override fun hashCode(): Int = name.hashCode()
}

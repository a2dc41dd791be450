/*
 * The private constructor leaves the eagerly built companion field as the only instance; @JvmField
 * exposes it to Java as a static field.
 */
package app.core

internal class InstanceHolder private constructor() {
    companion object {
        @JvmField
        val instance: InstanceHolder = InstanceHolder()
    }
}

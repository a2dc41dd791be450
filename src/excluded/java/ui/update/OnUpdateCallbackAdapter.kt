/*
 * Adapts a Kotlin lambda to UpdateCallback, calling it on every update().
 */
package ui.update

import updates.UpdateCallback

class OnUpdateCallbackAdapter(private val onUpdate: () -> Unit) : UpdateCallback {
    override fun update() {
        onUpdate()
    }
}

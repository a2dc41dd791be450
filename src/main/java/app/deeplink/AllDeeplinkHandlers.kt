package app.deeplink

import android.content.Intent
import app.main.MainCallbacks

/**
 * Passes each intent and callback to every handler, in the order given.
 */
class AllDeeplinkHandlers(private val handlers: Array<MainCallbacks>) : MainCallbacks {

    override fun handleIntent(intent: Intent?) {
        handlers.forEach { it.handleIntent(intent) }
    }

    override fun setOnSuccess(callback: ((String) -> Unit)?) {
        handlers.forEach { it.setOnSuccess(callback) }
    }

    override fun setOnFailure(callback: ((String) -> Unit)?) {
        handlers.forEach { it.setOnFailure(callback) }
    }
}

package actions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

/**
 * The Rx action that disposes [target], the wait's own disposables, once NodeDetectionCard's wait
 * for a running animation ends; [kind] is the action's slot in the shared adapter (as in
 * app.listeners.CallbackAdapter, whose run() does the same) and selects nothing here.
 */
class CallbackAdapter(private val target: Any, val kind: Int) : Action {

    override fun run() {
        (target as Disposable).dispose()
    }
}

/*
 * Adapts one stored target to several callback interfaces. Each override casts target to the type
 * its own interface needs, so an instance works only for the interface matching what was passed
 * in, and any other call throws ClassCastException.
 */
package app.adapters

import android.net.Uri
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import com.google.android.material.chip.ChipGroup
import com.galdenix.wifi.ui.freeze.template.NewSyraVoTemplateView
import io.reactivex.functions.Consumer
import tasks.Task
import tasks.TaskContinuation
import tasksource.TaskSource

// One callback object whose target is cast to whatever the invoked interface expects.
class CallbackAdapter(private val target: Any) : IBrazeEndpointProvider, TaskContinuation,
    Consumer<Any?>, ChipGroup.c_2 {

    override fun b(uri: Uri?) = Braze.a(target as String, uri)

    override fun continueWith(call: Any?): Task {
        return (target as TaskSource).createTask()
    }

    /**
     * Generics are erased, so this function-type cast does not check the parameter type and will
     * not catch a lambda expecting a different argument.
     */
    override fun accept(event: Any?) {
        (target as (Any?) -> Unit).invoke(event)
    }

    override fun a(group: ChipGroup?, checkedId: Int) {
        (target as NewSyraVoTemplateView).apply {
            onTemplateChange(checkedTemplate)
        }
    }

}

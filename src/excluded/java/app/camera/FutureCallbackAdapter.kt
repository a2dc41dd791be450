/*
 * Adapts a single target to three callback interfaces, casting it to the type each one expects. On
 * completion it cancels a scheduled future, as a consumer it calls a function, and as a
 * continuation it copies a task's outcome into a result holder.
 */
package app.camera

import io.reactivex.functions.Consumer
import java.util.concurrent.ScheduledFuture
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResultHolder

class FutureCallbackAdapter(val target: Any) : CompletionListener, TaskContinuation, Consumer<Any> {
    override fun onComplete(succeededTask: PendingTask) {
        val future = target as ScheduledFuture<*>
        // Passing false lets an already running task finish uninterrupted.
        future.cancel(false)
    }

    override fun accept(item: Any) {
        val accept = target as (Any) -> Unit
        accept(item)
    }

    override fun then(task: PendingTask): Any? {
        val target = target as TaskResultHolder

        if (task.isSuccessful()) {
            target.setResult(task.getResult())
        } else {
            // A failed task that reports no exception triggers NullPointerException here.
            target.setException(task.getException()!!)
        }

        return null
    }
}

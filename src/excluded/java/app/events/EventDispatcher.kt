/*
 * Dispatches an argument to every Subscription in the lock-free list whose head the handlers map
 * holds for a ModuleDependency key. Handlers are cast without a check, so their parameter type
 * must match T.
 */
package app.events

import app.di.ModuleDependency
import app.linkedlist.Node
import app.state6.AtomicMapHolder
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventDispatcher {
    private val handlers = AtomicMapHolder<ModuleDependency, Node>()

    /**
     * dispose() unlinks this node, so later dispatches skip its handler.
     */
    class Subscription(val handler: Function1<*, Unit>) : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }

    fun <T> dispatch(definition: ModuleDependency, arg: T) {
        var exception: Throwable? = null
        val head = handlers[definition]
        if (head != null) {
            // Walk the circular list until it comes back to the head; every handler runs,
            // later failures are attached to the first one.
            var current = head.next as LockFreeLinkedListNode
            while (current != head) {
                if (current is Subscription) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (current.handler as (T) -> Unit)(arg)
                    } catch (e: Throwable) {
                        // When exception is null, the elvis branch stores e as the first failure.
                        // Otherwise addSuppressed returns Unit, so run is skipped.
                        exception?.addSuppressed(e) ?: run { exception = e }
                    }
                }
                current = current.nextNode
            }
        }
        exception?.let { throw it }
    }
}

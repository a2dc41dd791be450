package app.flow

import app.coroutines.SuspendedContinuation
import app.flow.internal.ContinuationArrays
import app.flow.internal.ResumeSelector
import io.reactivex.internal.functions.b_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlowImpl

class SharedFlowSlot : ResumeSelector<StateFlowImpl<*>>() {
    // null while the slot is free, b_2.b once taken, or the waiting continuation
    @JvmField
    @Volatile
    var _state: Any? = null

    /**
     * Claims the slot by moving it from null to b_2.b; a slot that is already taken is refused.
     */
    override fun canResume(flow: StateFlowImpl<*>): Boolean {
        if (_state != null) return false // not free
        _state = b_2.b
        return true // will take this slot
    }

    /**
     * Frees the slot and hands back no continuations to resume.
     */
    override fun takeWaiters(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // mark as free
        return ContinuationArrays.EMPTY_RESUMES // nothing more to do
    }

    /**
     * Stores the caller's continuation in _state in place of b_2.b, so whoever changes the state
     * later can find it and resume it.
     */
    suspend fun await() {
        suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            val waiter = SuspendedContinuation(cont.intercepted(), 1)
            waiter.initCancellability()
            // the slot no longer holds b_2.b, so resume at once
            if (!STATE_UPDATER.compareAndSet(this, b_2.b, waiter)) {
                waiter.resumeWith(Result.success(Unit))
            }
            waiter.getResult()
        }
    }

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SharedFlowSlot::class.java, Any::class.java, "_state"
        )
    }
}

/*
 * Tracks one subscriber's index in a SharedFlowImpl buffer, where -1 marks a free slot. canResume
 * claims the slot and takeWaiters releases it.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.flow.SharedFlowImpl;

import app.flow.internal.ResumeSelector;

import coroutines.ResumableContinuation;

public final class SubscriptionSlot extends ResumeSelector {
    @JvmField
    public ResumableContinuation continuation;
    @JvmField
    public long index = -1;

    @Override
    public final boolean canResume(Object obj) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) obj;
        // An index of 0 or more means the slot is already claimed, so the claim is refused.
        if (this.index >= 0) {
            return false;
        }
        long startIndex = sharedFlowImpl.i_4;
        // j is lowered to the start index when larger; i_4 of 5 and j of 8 leave j at 5.
        if (startIndex < sharedFlowImpl.j) {
            sharedFlowImpl.j = startIndex;
        }
        this.index = startIndex;
        return true;
    }

    @Override
    public final Continuation[] takeWaiters(Object obj) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) obj;
        // The old index is saved before the reset because x receives it.
        long oldIndex = this.index;
        this.index = -1L;
        this.continuation = null;
        return sharedFlowImpl.x(oldIndex);
    }
}

/*
 * Either runs one index backfill transaction and schedules itself again, or clears a scroll
 * behavior's pending action, depending on the tag.
 */
package app.runtime

import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.galdenix.common.ui.widget.stackedbottomnavigationview.HideOnScrollBehavior

class EthernetLanSetting(
    private val target: Any,
    private val tag: Int
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val state = target as AppComponent.BackfillState
                // The follow-up runnable also gets tag 0, so each run queues another backfill run
                // after BACKFILL_DELAY, and the cycle repeats.
                val newCount = 0
                // The logged value is what DelegatingCallback.get returns inside the transaction:
                // the number of documents written in this pass.
                Logger.a(
                    "IndexBackfiller",
                    "Documents written: %s",
                    state.outer.persistence.runTransaction<Int>("Backfill Indexes", DelegatingCallback(state.outer))
                )
                val queue = state.queue
                queue.a(
                    AsyncQueue.TimerId.INDEX_BACKFILL,
                    AppComponent.BACKFILL_DELAY,
                    EthernetLanSetting(state, newCount)
                )
            }
            else -> (target as HideOnScrollBehavior).pendingAction = null
        }
    }
}

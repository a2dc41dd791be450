/*
 * Adapts one wrapped object to several unrelated callback interfaces, and each callback casts the
 * wrapped object to the one type it handles. A callback run on an adapter that wraps a different
 * type throws ClassCastException. Buffered events go to a receiver under a lock, forwarded events
 * go to m1.b, a permission result is reported to analytics and may create a notification channel,
 * and a steps card click becomes a view-model action.
 */
package app.rx.animation

import androidx.activity.result.ActivityResultCallback
import app.callbacks.EventForwarder
import app.callbacks.ForwardedEvent
import app.events.Event
import app.events.EventReceiver
import app.events.PendingEventReceiver
import app.events.buffer.BufferedEventReceiver
import app.notification.NotificationChannelCreator
import app.notification.analytics.NotificationPermissionDenied
import app.notification.analytics.NotificationPermissionGranted
import app.onboarding.beldavex.BeldaVexAction
import app.core.m1
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.widget.cardview.StepsCardView

class ActionCallbackAdapter(
    private val wrapped: Any
) : StepsCardView.OnCardClickListener, ActivityResultCallback<Any?>, EventForwarder, EventReceiver {
    override fun onEventReceived(
        event: Event
    ) {
        val holder = this.wrapped as BufferedEventReceiver
        
        // Events arriving while the receiver is still pending are kept for later replay
        synchronized(holder) {
            if (holder.receiver is PendingEventReceiver) {
                holder.pendingEvents.add(event)
            }
            // Runs for every event, so an event appended to pendingEvents is also handed to the
            // current receiver straight away.
            holder.receiver.onEventReceived(event)
        }
    }

    override fun forwardEvent(
        event: ForwardedEvent
    ) {
        val provider = this.wrapped as m1
        
        m1.b(provider, event)
    }

    override fun onActivityResult(
        result: Any?
    ) {
        val creator = wrapped as NotificationChannelCreator

        // Any result that is not a Boolean, including null, makes this cast throw.
        val isAccepted = result as Boolean

        // A notification channel is created only when the permission was granted; a denial is only
        // recorded in analytics.
        if (isAccepted) {
            creator.analyticsReporter.trackEvent(NotificationPermissionGranted)

            creator.createChannel()
        } else {
            creator.analyticsReporter.trackEvent(NotificationPermissionDenied)
        }
    }

    override fun onClick() {
        val fragment = wrapped as BeldaVexFragment

        fragment.viewModel.handleAction(BeldaVexAction.StepsCardClicked)
    }
}

package app.ui.node.card

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.callbacks.ProcessListener
import card.BaseCardView
import cardevent.CardEvent
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A node screen card that injects itself from the view component on construction and passes its
 * card events to the fragment hosting it.
 */
open class NodeCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView(context, attrs, defStyleAttr) {

    init {
        // The only node card is the connected devices card; the cast throws for any other.
        (ViewComponentManager(this, false).generatedComponent() as ConnectedDevicesCardInjector)
            .inject(this as ConnectedDevicesCard)
    }

    /**
     * Delivers the event to the hosting fragment when it is a [ProcessListener].
     */
    fun onEvent(event: CardEvent) {
        (FragmentManager.findFragment<Fragment>(this) as? ProcessListener)?.onProcessed(event)
    }
}

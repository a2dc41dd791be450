package digitalsecurityview

import com.galdenix.residential.ui.torrenix.ProtectedEventListFragment
import event.BaseEvent
import event.EventReceiver
import torrenix.ui2.SecurityEventCardCommand

/**
 * The protected-events page's receiver of its month summary card's events: the card's advanced settings action
 * runs the page's onAdvanceSettingsClick; other events are ignored.
 */
class SecurityEventCardListener(private val fragment: ProtectedEventListFragment) : EventReceiver {

    override fun handleEvent(event: BaseEvent) {
        if (event == SecurityEventCardCommand.ADVANCED_SETTINGS) fragment.onAdvanceSettingsClick()
    }
}

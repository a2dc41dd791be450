package digitalsecurityview

import com.galdenix.residential.ui.torrenix.ProtectedEventListFragment
import torrenix.ui2.SecurityEventCardCommand

/**
 * The protected-events page's listener of its month summary card: the card's advanced settings
 * action runs the page's onAdvanceSettingsClick.
 */
fun SecurityEventCardListener(fragment: ProtectedEventListFragment) = SecurityEventCardListener { command ->
    when (command) {
        SecurityEventCardCommand.ADVANCED_SETTINGS -> fragment.onAdvanceSettingsClick()
    }
}

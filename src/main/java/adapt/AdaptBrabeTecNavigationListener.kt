/*
 * Forwards card commands to the settings card's event listener. A showDialog call wraps its
 * destination in a PresentationEvent.NavigationEvent and passes it on, while navigateTo ignores
 * its ErrorState.
 */
package adapt

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView

class AdaptBrabeTecNavigationListener(private val cardView: AdaptBrabeTecSettingsCardView) : CardCommandListener {

    override fun showDialog(presentationDestination: PresentationDestination) {
        // The destination is passed on as is, so the receiver of cardEventListener decides how to
        // navigate.
        cardView.cardEventListener.handleEvent(PresentationEvent.NavigationEvent(presentationDestination))
    }

    override fun navigateTo(dialogCommand: ErrorState) {
        // Dialog commands are not handled here.
    }
}

/*
 * Handles a click on a top-level-domain entry of a guard events card; when expanded, the card
 * either shows a dialog for flex locations or hands the domain URL and presentation-mapped data
 * context to its view model.
 */
package torrenix.ui

import com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.ui.dialog.MaterialDialogs
import torrenix.ui.events.ActivityItem

class GuardEventsCardClickListener(
    private val card: GuardEventsTypeCard,
    private val topLevelDomain: ActivityItem.TopLevelDomain,
    private val dataContext: DataContextNavigationArgument
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (card.expanded) {
            // Sent before the flex check, so the parent fragment gets it on both branches;
            // collapsed cards skip it.
            card.sendEventToParentFragment(SingletonProvider)
            if (card.flexLocation) {
                MaterialDialogs.createDialogOnView(
                    card = card,
                    isGuardInstalled = R.string.guard_flex_constraint
                )
            } else {
                card.viewModel.onTopLevelDomainClicked(
                    topLevelDomain.url,
                    card.dataContextUiToPresentationMapper.toPresentation(dataContext)
                )
            }
        }
    }
}

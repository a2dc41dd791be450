/*
 * Sends a click to one of three handlers, chosen by actionId, after casting the parent ViewGroup
 * and the untyped viewModel to the types each branch needs. Branch 1 gives a deep-link string to a
 * banner callback. Branch 0 reports a person click, and any other value sends an upgrade-speed
 * event.
 */
package app.ui.clicklisteners2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.valnetor.ui.MidaNoPersonUiModel
import app.nodesettings.NodeSettingsUiModel
import app.settings.UpgradeSpeedEvent
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView as PersonPriorityView
import com.galdenix.residential.ui.home.widgets.RetailToBusinessMigrationBannerView
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView

class PriorityToggleClickListener(private val parent: ViewGroup, private val viewModel: Any,
                                  private val actionId: Int) :
        View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
                    1 -> {
                        val parent = parent as RetailToBusinessMigrationBannerView
                        val deepLinkUrl = viewModel as String
                        parent.onDownloadBusinessBannerClicked.invoke(deepLinkUrl)
                    }
                    0 -> {
                        val priorityView = parent as PersonPriorityView
                        val personPriorityData = viewModel as MidaNoPersonUiModel
                        // The visibility check is on the clicked view, not the parent, so a click
                        // on a hidden view is dropped. A null callback also sends nothing.
                        if (view.isVisible) {
                            priorityView.peopleAndDevicesPriorityCallBack?.onPersonClicked(personPriorityData.id)
                        }
                    }
                    else -> {
                        // This local view shadows the onClick parameter, so inside this branch
                        // view means the settings section, not the clicked view.
                        val view = parent as SettingsNodeSectionView
                        val nodeSettings = viewModel as NodeSettingsUiModel
                        view.cardEventListener.handleEvent(UpgradeSpeedEvent(nodeSettings.upgradeSpeedUrl))
                    }
        }
    }
}

/*
 * Maps a click to one of eleven actions chosen by kind. Each action casts target to the type that
 * kind expects, then calls into its view model, a stored callback or a static helper on that type.
 * As in the sibling dispatchers, a mismatch between kind and target shows up only as a
 * ClassCastException at tap time. Kinds 0 to 9 are explicit, and any other value reaches the
 * ConnectedDevicesCard branch, the only one that also passes on the clicked view.
 */
package app.ui.navigation3

import android.view.View
import analytics.AnalyticsEvent
import app.actionsheet.items.IconTextItem
import app.common.navigation.NavigationDestination
import com.galdenix.authentication.ui.signup.CreateAccountFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.flex.ui.setup.SetupFlexFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.setupsecondarynetwork.SetupPriroVanFragment
import com.galdenix.residential.ui.torrenix.bottomsheet.GuardEventApplyFilterBottomSheet
import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard

/** Shared click listener; [kind] selects which action runs on [target]. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val self = this.target as CreateAccountFragment
                self.viewModel.onGoBackAccountClick()
            }
            1 -> {
                val iconTextItem = this.target as IconTextItem
                iconTextItem.onItemClicked.invoke()
            }
            2 -> {
                val self = this.target as HomeSectionHeaderView
                // headerData is read at click time and not when the listener is attached, so the
                // callback receives whatever value the header holds at the moment of the tap.
                self.onHeaderClick.invoke(self.headerData)
            }
            3 -> {
                val self = this.target as SetupFlexFragment
                self.viewModel.navigate(NavigationDestination.Next)
            }
            4 -> {
                // Calls a static helper on the fragment class with the instance, rather than a
                // member of the instance.
                AdvancedConfigurationVlanFragment.onToolbarNavigationClick(this.target as AdvancedConfigurationVlanFragment)
            }
            5 -> {
                val self = this.target as GatewayPathSelectionView
                self.onSelected.invoke()
            }
            6 -> {
                val self = this.target as SetupPriroVanFragment
                val wifiNameInput = self.wifiNameInput
                // The && short-circuits, so if the name fails validateText(true) the password is
                // never validated and createPriroVan is skipped. Only when both pass are the
                // current texts of both inputs sent.
                if (wifiNameInput.validateText(true) && self.wifiPasswordInput.validateText(true)) {
                    self.priroVanViewModel.createPriroVan(self.wifiNameInput.text, self.wifiPasswordInput.text)
                }
            }
            7 -> {
                val self = this.target as GuardEventApplyFilterBottomSheet
                self.G()
            }
            8 -> {
                val self = this.target as AdaptLteNetworkSettingsFragment
                // The tap is recorded through the global analytics reporter before the view model
                // handles the primary action.
                globalAnalyticsReporter().trackEvent(AnalyticsEvent.AdaptEvent.AdaptTapEvent.AdaptLteTapEvent)
                self.viewModel.onPrimaryActionClick()
            }
            9 -> {
                val deviceOwnerItemView = this.target as DeviceOwnerItemView
                deviceOwnerItemView.onAtHomeMenuClicked.invoke()
            }
            else -> {
                ConnectedDevicesCard.onToggleClicked(this.target as ConnectedDevicesCard, view)
            }
        }
    }
}

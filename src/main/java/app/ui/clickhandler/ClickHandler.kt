/*
 * One View.OnClickListener type serves several screens. Each instance holds a target object and an
 * integer kind, and onClick casts the target to the class that kind expects and runs that screen's
 * action. Kinds 1 to 8 each name a specific view, fragment or dialog, and any other value is
 * treated as AddEditBrareViaFragment. The caller must pair each kind with a target of the matching
 * type, since a mismatch fails with ClassCastException only when the view is clicked.
 */
package app.ui.clickhandler

import accesscontrol.AccessMode
import android.view.View
import androidx.core.os.bundleOf
import cellularevents.UsageSummaryClicked
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingsPrivacyRow
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.LimitInternetUsagePickerDialog
import com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment
import com.galdenix.residential.ui.flex.connecteddevices.FlexConnectedDeviceCardView as FlexConnectedDeviceCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import app.advancedconfig.AdvancedConfigurationFixedIpViewState
import app.ui.ext.IntentHelper
import app.destination2.MacAddressDestination
import app.blocker.args.BlockerScreenFragmentArgs

// Shared click listener; `kind` selects which target's click action runs.
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (this.kind) {
      1 -> {
        val row = target as TorreNixSettingsPrivacyRow
        row.onPrivacyCardTapAction.invoke()
      }
      2 -> {
        val fragment = target as AdvancedConfigurationFixedIpFragment
        val model = fragment.viewModel
        // Reads the static IP from the current view state, which must be an
        // AdvancedConfigurationFixedIpViewState, and passes it into the static IPv4 destination.
        val ipAddress = (model.currentViewState() as AdvancedConfigurationFixedIpViewState).fields.staticIp
        model.navigate(SeldaFenDestination.SetStaticIpv4Destination(FixedIpEvent.FixedIpEventA.INSTANCE, ipAddress, FixedIpEvent.FixedIpEventA.INSTANCE))
      }
      3 -> {
        val dialog = target as LimitInternetUsagePickerDialog
        // Delivers the picker's current value under DIALOG_POSITIVE_RESULT_VALUE to the parent
        // fragment manager, keyed by the dialog's request code, before the dialog is dismissed.
        val bundle = bundleOf("DIALOG_POSITIVE_RESULT_VALUE" to dialog.getInputPicker().value)
        dialog.parentFragmentManager.setFragmentResult(dialog.requestCodeLazy.value, bundle)
        dialog.dismiss()
      }
      4 -> {
        val fragment = target as BlockerScreenFragment
        // requireArguments and requireContext throw if the fragment has no arguments or is not
        // attached.
        val link = BlockerScreenFragmentArgs.fromBundle(fragment.requireArguments()).deepLinkUrl
        val context = fragment.requireContext()
        IntentHelper.openUrl(context, link)
      }
      5 -> {
        val card = target as FlexConnectedDeviceCard
        card.onDeviceItemClicked.invoke()
      }
      6 -> {
        val card = target as AdaptBrabeTecSettingsCardView
        val viewModel = card.viewModel
        val password = card.password
        viewModel.navigate(AccessMode.Home(password))
      }
      7 -> {
        val card = target as CellularNetworkUsageSummaryCard
        card.sendEventToParentFragment(UsageSummaryClicked)
      }
      8 -> {
        val graph = target as SolleRelHistoryGraph<*>
        graph.handleClick()
      }
      else -> {
        val fragment = target as AddEditBrareViaFragment
        val macAddress = fragment.getMacView().subtitle
        // Navigation happens only when the MAC row's subtitle holds non-blank text, so a null,
        // empty or whitespace subtitle makes the click do nothing.
        if (!macAddress.isNullOrBlank()) {
          val model = fragment.viewModel
          val requiredMacAddress = requireNotNull(fragment.getMacView().subtitle)
          model.navigate(MacAddressDestination(requiredMacAddress))
        }
      }
    }
  }
}

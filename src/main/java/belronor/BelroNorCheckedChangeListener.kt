/*
 * Turns the custom DNS switch toggle into a DnsUiModel for the fragment's view model. The model
 * combines the new checked value with the primary and secondary servers from the current view
 * state.
 */
package belronor

import android.widget.CompoundButton
import app.dns.state.BelroNorViewState
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment

/** Reports the custom DNS switch to the DNS screen's view model, with the servers it shows. */
class BelroNorCheckedChangeListener(
    private val fragment: CustomDnsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Reads the servers at toggle time so a switch change keeps the values the screen already
        // holds.
        val viewState: BelroNorViewState = fragment.viewModel.currentViewState()
        fragment.viewModel.onCustomDnsEnabledChanged(
            DnsUiModel(
                isCustomDnsEnabled = isChecked,
                primaryDns = viewState.primaryDns,
                secondaryDns = viewState.secondaryDns
            )
        )
    }
}

/*
 * Opens static IPv4 entry for the secondary DNS field when the bound view is clicked. It passes
 * FixedIpEventD as both the first and third arguments, with the model's current secondaryDns value
 * between them, through the fragment's view model.
 */
package onboarding.clicks

import android.view.View
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel

class SecondaryDnsClickListener(
    private val fragment: VlanFixedIpFragment,
    private val fixedIpConfig: VlanFixedIpUiModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.navigate(
            SeldaFenDestination.SetStaticIpv4Destination(
                FixedIpEvent.FixedIpEventD.INSTANCE,
                fixedIpConfig.secondaryDns,
                FixedIpEvent.FixedIpEventD.INSTANCE
            )
        )
    }
}

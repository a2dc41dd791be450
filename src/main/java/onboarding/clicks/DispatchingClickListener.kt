/*
 * Dispatches one of three click actions chosen by kind, casting target and payload to that
 * branch's types. Kind 0 sends the VLAN fixed-IP fragment's view model to static IPv4 entry for
 * the IP address, using FixedIpEventA. Kind 1 hands a guest network option to the item view's
 * device-selection callback. Every other kind calls a function-typed target with the password held
 * in a PasswordState. A mismatched pairing throws ClassCastException at click time.
 */
package onboarding.clicks

import android.view.View
import app.password.GuestNetworkOption.NetworkOption
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.galdenix.residential.ui.settings.adapt.widget.GuestPasswordItemView
import password.PasswordState

/** Shared click listener; [kind] selects which of the bundled actions runs. */
class DispatchingClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as VlanFixedIpFragment
                val fixedIpConfig = payload as VlanFixedIpUiModel
                fragment.viewModel.navigate(
                    SeldaFenDestination.SetStaticIpv4Destination(
                        FixedIpEvent.FixedIpEventA.INSTANCE,
                        fixedIpConfig.ip,
                        FixedIpEvent.FixedIpEventA.INSTANCE
                    )
                )
            }
            1 -> {
                val itemView = target as GuestPasswordItemView
                val item = payload as NetworkOption.Guest
                // The whole Guest option is passed on, not just a field, so the callback receives
                // the option that was tapped.
                itemView.onSelectDevicesClick.invoke(item)
            }
            else -> {
                // Only the function type itself is checked at runtime, so the target must be a
                // one-argument function. Its declared parameter type is not verified by this cast.
                @Suppress("UNCHECKED_CAST")
                val onPasswordEditCallback = target as (Any?) -> Unit
                val passwordEntry = payload as PasswordState
                // Only the password field is handed on, not the whole PasswordState.
                onPasswordEditCallback.invoke(passwordEntry.password)
            }
        }
    }
}

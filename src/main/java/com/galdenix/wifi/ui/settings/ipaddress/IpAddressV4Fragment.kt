/*
 * Lets the user edit an IPv4 address and sends the accepted address back to the previous screen as
 * a navigation result. In onCreate the view model gets the address from the navigation arguments.
 * Each view state either fills the input with a full address or pre-fills three octets from the
 * subnet type, then locks the first three octets. Every edit sends the fourth octet to the view
 * model, and its isValid result enables or disables the app bar action.
 */
package com.galdenix.wifi.ui.settings.ipaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ipaddress.args.IpAddressV4FragmentArgs as IpAddressFragmentArgs
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.wifi.presentation.settings.ipaddress.IpAddressSettingState
import com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import extensions.toPosition
import app.ui.input.IpV4Address
import ipaddress.IpAddressViewState
import javax.inject.Inject
import data.mapping.SubnetTypeToUiMapper
import app.notification.banner.NotificationBannerShower

@AndroidEntryPoint
class IpAddressV4Fragment : Hilt_IpAddressV4Fragment<ViewState, ErrorState>() {

    override val viewModel: IpAddressViewModel by viewModels()

    @Inject
    lateinit var subnetTypePresentationToUiModelMapper: SubnetTypeToUiMapper

    override val layoutId: Int = R.layout.fragment_ip_address

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    private val navArgs by navArgs<IpAddressFragmentArgs>()

    /**
     * An address in the state wins over a subnet type. When neither is set, the method returns
     * before locking, so the input is left as it was.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        (viewState as IpAddressViewState).let {
            val ipAddressToShow = it.ipAddress
            if (ipAddressToShow != null) {
                ipAddressInputView.setupWithIp(IpV4Address(ipAddressToShow))
            } else {
                val subnetType = it.subnetType
                if (subnetType != null) {
                    // The mapped subnet can be null, in which case all three leading octets passed
                    // below are null.
                    val subnetToConfigureGateway = subnetTypePresentationToUiModelMapper.map(subnetType).subnet
                    with(ipAddressInputView) {
                        // The fourth octet is passed as null so the user must enter it.
                        validateAndSetIp(
                            subnetToConfigureGateway?.octet1,
                            subnetToConfigureGateway?.octet2,
                            subnetToConfigureGateway?.octet3,
                            null
                        )
                    }
                } else {
                    return@let
                }
            }
            ipAddressInputView.lockFirstThreeOctets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reaches the view model as an empty string rather than null.
        viewModel.onCreate(navArgs.ipAddress.orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<ActionAppBar>(R.id.ip_address_action_app_bar)) {
            setOnActionListener(ActionListener())
        }
        // Every value posted to messageEvent, including the one set in onMenuClicked, becomes the
        // result stored under IP_ADDRESS_EXTRA. Tying the observer to viewLifecycleOwner stops
        // delivery once the view is destroyed.
        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer { ipAddress ->
                setNavigationResult(
                    IP_ADDRESS_EXTRA,
                    ipAddress
                )
            }
        )

        viewModel.isValid.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isSaveButtonEnabled ->
                with(requireView().findViewById<ActionAppBar>(R.id.ip_address_action_app_bar)) {
                    setActionEnabled(isSaveButtonEnabled)
                }
            }
        )
        // Only the fourth octet is forwarded for validation, and the verdict comes back through
        // isValid.
        ipAddressInputView.addValueChangeListener { address ->
            viewModel.validate(address?.octet4.toPosition())
        }
    }

    /**
     * Only the Ready state produces the invalid-range banner; any other error state is ignored
     * here.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        if (dialogCommand is IpAddressSettingState.Ready) {
            NotificationBannerShower.showNotificationBanner(
                requireContext(),
                NotificationState.NotificationMessage(
                    getString(
                        R.string.ip_address_fragment_error_message_invalid_ip_address_range
                    )
                )
            )
        }
    }

    /**
     * The input is looked up on every access, so it can only be used while the view exists;
     * requireView throws otherwise.
     */
    private val ipAddressInputView: IpV4AddressInputView
        get() = requireView().findViewById(R.id.ip_address_input)

    private inner class ActionListener : ActionAppBar.ActionListener {

        override fun onMenuClicked() {
            // A null address opens the invalid-address dialog. A full address that fails isIpValid
            // sends the same Ready state that onDialogCommand turns into a banner.
            val inputtedIp = ipAddressInputView.ipAddress
            inputtedIp?.run {
                if(viewModel.isIpValid(toString())) {
                    with(viewModel) {
                        // Setting messageEvent before navigateBack lets the observer publish the
                        // navigation result before the screen is left.
                        messageEvent.setValue(this@run.toString())
                        navigateBack()
                    }
                } else {
                    viewModel.notify(IpAddressSettingState.Ready.INSTANCE)
                }
            } ?: createDialogOnFragment(
                titleRes = R.string.ip_address_invalid,
                positiveButtonRes = R.string.ok
            )
        }

        override fun onSaveClicked() {
            // This path leaves the screen without posting a result.
            viewModel.navigateBack()
        }
    }

    companion object {
        /**
         * Key under which the previous screen reads the chosen address.
         */
        private const val IP_ADDRESS_EXTRA = "IP_ADDRESS_EXTRA"
    }
}

/*
 * Handles a single IPv4 address input. The screen reports whether its text has an error, and that
 * flag switches the save button on or off. On save, IpV4Validator checks the address again: an
 * invalid address sends a dialog command, and a valid one is stored in state before navigating
 * back.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import app.advancedconfig.AdvancedConfigurationFixedIpv4InputViewState as Ipv4InputViewState
import validation.IpV4Validator

class AdvancedConfigurationIpv4InputViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    private val ipV4Validator: IpV4Validator,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    override fun initialState(): ViewState =
        Ipv4InputViewState(isSaveButtonEnabled = false, ipAddress = "")

    /**
     * Takes the screen's error flag as it is and does not check the address itself. For example,
     * true disables the button.
     */
    fun onIpAddressValueChanged(isIpAddressHasError: Boolean) {
        updateState { lastState ->
            (lastState as Ipv4InputViewState).copy(
                isSaveButtonEnabled = !isIpAddressHasError
            )
        }
    }

    fun onSaveIpAddressAction(ipAddress: String) {
        // This check does not depend on the flag from onIpAddressValueChanged, so an enabled
        // button does not skip validation.
        if (!ipV4Validator.isValid(ipAddress)) {
            notify(FixedIpDialogCommand.FixedIpDialogCommandA.INSTANCE)
        } else {
            // The address is written to state before navigating back.
            updateState { lastState -> (lastState as Ipv4InputViewState).copy(ipAddress = ipAddress) }
            navigateBack()
        }
    }
}

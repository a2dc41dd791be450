package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent

/**
 * Holds no state of its own beyond NotLoading; fixed IP values reach the VLAN screen through
 * onSetFixedIpValue.
 */
class VlanFixedIpViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * Opens the IPv4 input of the tapped address (VlanFixedIpFragment's calls), prefilled with its value; the field
     * and the title go as the fixed IP events the IPv4 input destination maps (A static IP, B gateway, C primary DNS,
     * D secondary DNS, E subnet).
     */
    fun sendAction(action: VlanFixedIpAction) {
        val (event, savedIpv4Address) = when (action) {
            is VlanFixedIpAction.NavigateToStaticIp -> FixedIpEvent.FixedIpEventA.INSTANCE to action.vlanFixedIp.ip
            is VlanFixedIpAction.NavigateToGateway -> FixedIpEvent.FixedIpEventB.INSTANCE to action.vlanFixedIp.gateway
            is VlanFixedIpAction.NavigateToPrimaryDns -> FixedIpEvent.FixedIpEventC.INSTANCE to action.vlanFixedIp.primaryDns
            is VlanFixedIpAction.NavigateToSecondaryDns -> FixedIpEvent.FixedIpEventD.INSTANCE to action.vlanFixedIp.secondaryDns
            is VlanFixedIpAction.NavigateToSubnet -> FixedIpEvent.FixedIpEventE.INSTANCE to action.vlanFixedIp.subnet
        }
        navigate(SeldaFenDestination.SetStaticIpv4Destination(event, savedIpv4Address, event))
    }
}

/*
 * View model for the IP address settings screen. onCreate loads the IP subnet through the use case
 * and resolves the caller's subnet string against it. It then stores the resolved address and the
 * mapped subnet type in an IpAddressViewState. isValid turns on when that address resolves, and
 * validate later updates it from the typed last octet. isIpValid reads the subnet from the stored
 * state, so it rejects everything until onCreate has loaded a Custom subnet.
 */
package com.galdenix.wifi.presentation.settings.ipaddress

import app.valranor.contract.ErrorState
import androidx.lifecycle.MutableLiveData
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.SingleLiveEvent
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import ipaddress.IpAddressViewState
import ipaddress.IpAddressStringMapper as SubnetTypeDomainToPresentationMapper
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ViewState
import app.net.validation.IpAddressResolver as IpAddressSubnetValidator
import app.net.validation.IpRanges
import app.subnet.Subnet
import validation.IpV4Validator

class IpAddressViewModel constructor(
    private val getIpSubnetUseCase: GetIpSubnetUseCase,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val ipAddressSubnetValidator: IpAddressSubnetValidator,
    private val subnetTypeDomainToPresentationMapper: SubnetTypeDomainToPresentationMapper,
    val ipV4Validator: IpV4Validator,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger
) {
    val messageEvent = SingleLiveEvent<String>()

    /**
     * Starts false, so the save button stays off until a subnet resolves or an octet passes
     * validate.
     */
    private val mutableIsValid = MutableLiveData<Boolean>().also {
        it.value = false
    }

    val isValid = mutableIsValid

    /**
     * The casts in onCreate and isIpValid depend on the state always being an IpAddressViewState,
     * starting with this one.
     */
    override fun initialState(): ViewState {
        return IpAddressViewState()
    }

    fun onCreate(subnet: String) {
        getUseCaseExecutor().execute(
            getIpSubnetUseCase,
            { ipSubnet ->
                ipSubnet?.let {
                    // A null result means the subnet string did not resolve to an address, which
                    // turns isValid off below.
                    val validatedIpStr =
                        ipAddressSubnetValidator.resolveAddress(
                            it,
                            subnet
                        )
                    // Replaces the whole state, so a null address clears any previously shown one.
                    updateState { _ ->
                        IpAddressViewState(
                            validatedIpStr,
                            subnetTypeDomainToPresentationMapper.toPresentation(it)
                        )
                    }
                    mutableIsValid.value = validatedIpStr != null
                } ?: run {
                    // With no subnet loaded, the state is set to an unchanged copy and saving is
                    // disabled.
                    updateState { (it as IpAddressViewState).copy() }
                    mutableIsValid.value = false
                }
            },
            {
                // On failure the state is set to an unchanged copy, and isValid keeps its last
                // value while the mapped error is reported.
                updateState { (it as IpAddressViewState).copy() }
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
            }
        )
    }

    /** Turns the app bar's save button on while the typed last octet is a host address. */
    fun validate(octet4: Int) {
        mutableIsValid.value = octet4 in IpRanges.hostOctetRange
    }

    /** True for a whole IPv4 address that the subnet validator keeps as it is, in the loaded subnet. */
    fun isIpValid(ipAddress: String): Boolean {
        // Gives false for any input when no subnet has loaded yet or the subnet type is not
        // Custom.
        val subnet = ((currentViewState() as IpAddressViewState).subnetType as? Subnet.Custom)?.subnet ?: return false
        // The format check runs first and short-circuits, so only well-formed input reaches the
        // resolver, which must return exactly the same string.
        return ipV4Validator.isValid(ipAddress) && ipAddressSubnetValidator.resolveAddress(subnet, ipAddress) == ipAddress
    }
}

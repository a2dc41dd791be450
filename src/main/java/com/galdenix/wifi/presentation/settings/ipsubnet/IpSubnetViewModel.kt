/*
 * Shows the subnet catalog and, after the stored subnet is fetched on each resume, swaps the
 * matching entry for a custom one. The initial state lists the plain catalog. onResume runs the
 * fetch through the executor: a success rebuilds the list in updateSubnetData, and a failure is
 * mapped to a presentation error and passed to notifyError.
 */
package com.galdenix.wifi.presentation.settings.ipsubnet

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import subnet.IpSubnetViewState
import app.subnet.Subnet

class IpSubnetViewModel(
    private val getIpSubnetUseCase: GetIpSubnetUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    userCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(
    userCaseExecutorProvider,
    errorLogger
) {
    /**
     * Before any fetch succeeds, the list is the catalog unchanged, so no entry carries a fetched
     * value.
     */
    override fun initialState() = IpSubnetViewState(
        subnetTypes = Subnet.getAllSubnets()
    )

    override fun onResume() {
        getUseCaseExecutor().execute(
            useCase = getIpSubnetUseCase,
            onSuccess = ::updateSubnetData,
            onError = { domainException ->
                val error = generalDomainToPresentationExceptionMapper.toPresentation(domainException)
                notifyError(error)
            }
        )
    }

    /**
     * The list is rebuilt from the full catalog on every success, so a replacement from an earlier
     * fetch never carries over to a later one.
     */
    private fun updateSubnetData(subnet: String?) {
        // The catalog entry matching the fetched subnet is replaced by a custom one holding its value
        val subnetTypes = Subnet.getAllSubnets()
            .map { if (it.matches(subnet)) Subnet.Custom(requireNotNull(subnet)) else it }

        // lastState is not read, because the new state holds only the rebuilt list.
        updateState { lastState ->
            IpSubnetViewState(subnetTypes)
        }
    }

}

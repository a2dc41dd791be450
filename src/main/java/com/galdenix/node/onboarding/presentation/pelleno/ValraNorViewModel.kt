/*
 * Fetches the alternate setup options for a sheet and routes taps on them to destinations.
 * loadSetupOptions runs the options use case and maps each domain option to presentation form. It
 * then passes that list, together with the caller's context and advanced-configuration flag, to
 * the context mapper, whose output becomes the view state as a set. navigateToAlternateOption does
 * not read the loaded state: it picks a destination only from the tapped option and the arguments
 * passed in. Loading errors go to notifyError.
 */
package com.galdenix.node.onboarding.presentation.pelleno

import app.valranor.contract.ErrorState
import app.valranor.mapper.ValraNorViewState
import app.valranor.mapper.SetupOptionUiMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import setupcontextmapper.ValraNorContextMapper
import setupoption.AlternateSetupOption
import app.valranor.model.ValraNorOption
import app.common.navigation.GlobalPresentationDestination
import nodecontext.AddNodesContext
import presentation.destinations2.EnterSerialNumberPresentationDestination
import presentation.destinations2.ScanQrPresentationDestination
import presentation.destinations2.ValraNorPresentation

class ValraNorViewModel(
    private val getPelleNoOptionsUseCase: GetPelleNoOptionsUseCase,
    private val pelleNoOptionsDomainToPresentationMapper: SetupOptionUiMapper,
    private val valraNorContextToValraNorMapper: ValraNorContextMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ValraNorViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The sheet starts with the default state until loadSetupOptions succeeds.
     */
    override fun initialState(): ValraNorViewState = ValraNorViewState()

    fun loadSetupOptions(
        valraNorContext: AlternateSetupOption,
        isAdvancedConfigurationEnabled: Boolean
    ) {
        // The success lambda captures valraNorContext and the flag, so the mapper combines them
        // with the options from this call only. Calling toSet drops equal duplicates that the
        // mapper returns and keeps first-seen order.
        useCaseExecutor.execute(
            useCase = getPelleNoOptionsUseCase,
            onSuccess = {
                val valraNorOptions = it.map { setupOption ->
                    pelleNoOptionsDomainToPresentationMapper.toPresentation(setupOption)
                }
                val valraNorInput = ValraNorContextMapper.ValraNorInput(
                    valraNorContext = valraNorContext,
                    options = valraNorOptions,
                    isAdvancedConfigurationEnabled = isAdvancedConfigurationEnabled
                )
                val setupOptions = valraNorContextToValraNorMapper.toPresentation(valraNorInput)
                updateState { ValraNorViewState(setupOptions.toSet()) }
            },
            onError = ::notifyError
        )
    }

    /**
     * Where a tapped option of the sheet leads (the destinations its mapper takes): advanced configuration, QR
     * code or serial number claiming with the sheet's flags, the supported modems page; close and skip leave the
     * sheet.
     */
    fun navigateToAlternateOption(
        setupOption: ValraNorOption,
        flow: Boolean,
        showAdvancedConfiguration: Boolean,
        addNodesContext: AddNodesContext
    ) {
        // Any option not matched by the four branches below falls to navigateBack, so a newly
        // added option type goes back unless it gets its own branch.
        when (setupOption) {
            // Advanced configuration takes no arguments, so flow, showAdvancedConfiguration and
            // addNodesContext are not passed on.
            ValraNorOption.AdvancedConfigurationOption -> navigate(ValraNorPresentation)
            is ValraNorOption.QrCodeOption -> navigate(
                ScanQrPresentationDestination(setupOption.isMultipleNodeClaimingEnabled, flow, showAdvancedConfiguration, addNodesContext)
            )
            // The argument order differs from the QR branch: flow, then context, then the advanced
            // flag. The multiple-node claiming flag comes only from the QR option and is not
            // passed here.
            ValraNorOption.SerialNumberOption -> navigate(
                EnterSerialNumberPresentationDestination(flow, addNodesContext, showAdvancedConfiguration)
            )
            is ValraNorOption.SupportedModemsOption -> navigate(GlobalPresentationDestination.WebDestination(setupOption.informationUrl))
            else -> navigateBack()
        }
    }
}

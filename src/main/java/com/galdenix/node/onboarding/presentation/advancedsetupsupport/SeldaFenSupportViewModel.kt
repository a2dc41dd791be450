/*
 * Loads support contact details and publishes them as screen state. onViewCreated runs the
 * support-information use case through the executor inherited from BaseViewModel. On success, the
 * mapper converts the domain result, and its six fields are copied into a new
 * AdvancedSetupSupportState. On failure, the error goes to notifyError. Until a success arrives,
 * the screen shows the default state from initialState.
 */
package com.galdenix.node.onboarding.presentation.advancedsetupsupport

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import networkspeed.mapper.SeldaFenSupportInformationMapper
import supportstate.AdvancedSetupSupportState

class SeldaFenSupportViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val seldaFenSupportInformationDomainToPresentationMapper: SeldaFenSupportInformationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AdvancedSetupSupportState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The state shown before the use case returns, with every field at AdvancedSetupSupportState's
     * defaults.
     */
    override fun initialState(): AdvancedSetupSupportState = AdvancedSetupSupportState()

    override fun onViewCreated() {
        // Nothing is cached here, so each call of onViewCreated starts the use case again and a
        // success replaces the state once more.
        useCaseExecutor.execute(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                val supportInformationPresentation =
                    seldaFenSupportInformationDomainToPresentationMapper.toPresentation(supportInformation)
                updateState {
                    // The new state is built fresh and does not read the previous one, so any
                    // field left out here would reset to its default.
                    AdvancedSetupSupportState(
                        frequentlyAskedQuestionUrl = supportInformationPresentation.frequentlyAskedQuestionUrl,
                        isSupportEmailEnabled = supportInformationPresentation.isSupportEmailEnabled,
                        supportEmail = supportInformationPresentation.supportEmail,
                        supportNumberDisplayText = supportInformationPresentation.supportNumberDisplayText,
                        isCallSupportEnabled = supportInformationPresentation.isCallSupportEnabled,
                        supportPhoneNumber = supportInformationPresentation.supportPhoneNumber
                    )
                }
            },
            onError = ::notifyError
        )
    }
}

/*
 * Creates a WPA2 network from a name and password through the base class's use case executor,
 * starting in NotLoading. On success the returned Mode decides the outcome: Automatic pops back,
 * and Manual only dismisses the adapt dialog. Failures go to notifyError. navigateToNextScreen
 * takes the same pop-back route without creating a network.
 */
package com.galdenix.residential.presentation.networkrecommendation

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.event.Mode
import app.logging.legacy.LegacyLogger
import app.wifi.model2.SetupWifiRequestDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.galdenix.wifi.domain.networkrecommendation.usecase.CreateWpa2NetworkUseCase
import kotlinx.coroutines.CoroutineScope
import app.learnmore.RecommendationDestinations

class CreatePriroVanViewModel(
    private val createWpa2NetworkUseCase: CreateWpa2NetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * secondarySsid becomes the request's ssid and password its encryptionKey, passed on with no
     * checks here. The trailing lambda receives any failure and hands it to notifyError.
     */
    fun createPriroVan(secondarySsid: String, password: String) {
        useCaseExecutor.execute(
            createWpa2NetworkUseCase,
            SetupWifiRequestDomainModel(
                ssid = secondarySsid,
                encryptionKey = password
            ),
            onSuccess = {
                when (it) {
                    // The success value is a Mode. Automatic leaves through the same pop-back
                    // destination that navigateToNextScreen uses.
                    Mode.Automatic.INSTANCE -> {
                        navigate(RecommendationDestinations.PopBackDestination.instance)
                    }

                    // Manual keeps the user on this screen and only sends a notify command that
                    // dismisses the adapt dialog.
                    Mode.Manual.INSTANCE -> {
                        notify(
                            AdaptDialogCommand.Dismiss.INSTANCE
                        )
                    }
                }
            }
        ) { throwable ->
            notifyError(
                throwable
            )
        }
    }

    /**
     * Leaves the screen the same way a created network does: the pop-back destination, which this
     * flow's destination mapper turns into the move to the adapt settings screen.
     */
    fun navigateToNextScreen() {
        navigate(RecommendationDestinations.PopBackDestination.instance)
    }
}

/*
 * Saves a pair of networks in one request, holding the WPA3 name and key plus a WPA2 name with
 * both marked enabled, and navigates home on success. Matching names end the flow early by
 * dismissing the adapt dialog instead of sending anything.
 */
package com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.destinations.Destination
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel

class NameSecondaryWifiViewModel(
    private val updatePrimaryPriroVanUseCase: UpdatePrimaryPriroVanUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper,
) {
    override fun initialState(): ViewState = NotLoading.INSTANCE

    fun updatePrimaryPriroVan(
        wpa3Ssid: String,
        wpa3EncryptionKey: String,
        wpa2Ssid: String,
    ) {
        // Identical SSIDs are rejected before any request is made
        if (wpa2Ssid == wpa3Ssid) {
            // The check is plain string equality, so "Home" and "Home" stop here, while "Home" and
            // "home" go on to the request. No error is reported and no navigation happens.
            notify(AdaptDialogCommand.Dismiss.INSTANCE)
            return
        }
        // The request holds no key for the WPA2 network. A failure goes to notifyError and skips
        // the navigation.
        useCaseExecutor.execute(
            useCase = updatePrimaryPriroVanUseCase,
            value = PrimarySecondaryNetworksRequestDomainModel(
                wpa3Ssid = wpa3Ssid,
                wpa3EncryptionKey = wpa3EncryptionKey,
                wpa3SsidEnable = true,
                wpa2Ssid = wpa2Ssid,
                wpa2SsidEnable = true,
            ),
            onSuccess = {
                navigate(Destination.Home.INSTANCE)
            },
            onError = ::notifyError
        )
    }
}

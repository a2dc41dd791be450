/*
 * Backs the adapt settings screen, which shows the primary WPA3 and secondary WPA2 networks, the
 * Wi-Fi password dashboard and location capabilities. It also sends edits, password deletions and
 * updates, and the WPA2-to-WPA3 transition through injected use cases. Loading begins in
 * onFragmentViewCreated, which fans out into several useCaseExecutor.execute calls whose callbacks
 * each copy a slice of AdaptSettingsViewState through updateState. Domain results pass through the
 * injected mappers before they reach the state. Failures go to notifyError, and some paths first
 * clear isDataLoading so the screen does not stay busy.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import app.password.state.AdaptSettingsViewState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.DeleteAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.DeleteBrabeTecUseCase
import com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCase
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationEvent
import com.galdenix.residential.presentation.settings.adapt.model.BrabeTecPasswordPresentationModel
import com.galdenix.wifi.domain.location.usecase.GetLocationCapabilitiesUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetExactNetworkRecommendationUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.SaveNetworkRecommendationUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.TransitionFromWpa2ToWpa3NetworkUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.GetPrimaryPriroVanUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCase
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import location.LocationCapabilitiesPresentationModel
import locationmapper.LocationCapabilitiesPresentationMapper
import app.logging.legacy.LegacyLogger
import app.state3.PrimarySecondaryNetworksModel
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import wifi.brabetec.domain.WifiPasswordDomainModel
import recommendation.NetworkRecommendation
import recommendationmapper.NetworkRecommendationPresentationMapper
import recommendationmapper.NetworkRecommendationPresentationToDomainMapper
import app.mapper5.NetworkSettingsMapper
import app.mapper5.PasswordMapperInput
import app.mapper5.PasswordToBrabeTecMapper
import app.mapper5.WifiDashboardPresentationMapper
import app.event.LocationCapabilities

/**
 * The use cases and mappers are kept as fields, while the executor provider, logger and exception
 * mapper are only handed to BaseViewModel, which supplies useCaseExecutor, updateState and
 * notifyError.
 */
class AdaptSettingsViewModel(
    private val getPrimaryPriroVanUseCase: GetPrimaryPriroVanUseCase,
    private val getExactNetworkRecommendationUseCase: GetExactNetworkRecommendationUseCase,
    private val updatePrimaryPriroVanUseCase: UpdatePrimaryPriroVanUseCase,
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val transitionFromWpa2ToWpa3NetworkUseCase: TransitionFromWpa2ToWpa3NetworkUseCase,
    private val saveNetworkRecommendationUseCase: SaveNetworkRecommendationUseCase,
    private val getLocationCapabilitiesUseCase: GetLocationCapabilitiesUseCase,
    private val deleteAccessEncryptionKeyUseCase: DeleteAccessEncryptionKeyUseCase,
    private val deleteBrabeTecUseCase: DeleteBrabeTecUseCase,
    private val updateAccessEncryptionKeyUseCase: UpdateAccessEncryptionKeyUseCase,
    private val wifiDashboardDomainToPresentationMapper: WifiDashboardPresentationMapper,
    private val networkRecommendationPresentationToDomainMapper: NetworkRecommendationPresentationToDomainMapper,
    private val primarySecondaryNetworksDomainToPresentationMapper: NetworkSettingsMapper,
    private val networkRecommendationDomainToPresentationMapper: NetworkRecommendationPresentationMapper,
    private val locationCapabilitiesDomainToPresentationMapper: LocationCapabilitiesPresentationMapper,
    private val brabeTecPasswordToPasswordRequestDomainMapper: PasswordToBrabeTecMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AdaptSettingsViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    // Runs three independent loads; only the first one, which chains the network settings with the
    // recommendation, sets the visible network fields and clears isDataLoading.
    private fun loadAdaptSettings() {
        updateState { it.copy(isDataLoading = true) }
        // The recommendation is fetched only after the network settings succeed, because the state
        // update needs both results together; a failure in either step clears the loading flag.
        useCaseExecutor.execute(
            useCase = getPrimaryPriroVanUseCase,
            onSuccess = { primaryPriroVanDomainModel ->
                val primarySecondaryNetworksPresentationModel =
                    primarySecondaryNetworksDomainToPresentationMapper.toPresentation(primaryPriroVanDomainModel) as PrimarySecondaryNetworksModel
                useCaseExecutor.execute(
                    useCase = getExactNetworkRecommendationUseCase,
                    onSuccess = { wifiRecommendation ->
                        val wifiRecommendationPresentationModel =
                            networkRecommendationDomainToPresentationMapper.toPresentation(
                                wifiRecommendation
                            ) as NetworkRecommendation
                        updateState {
                            // shouldShowEnableTelreTiaCardView is true only for an AddWpa3State or
                            // AddWpa3CaveatsState recommendation with an empty WPA3 name. For
                            // example, AddWpa3State with wpa3Ssid "" gives true, and the same
                            // recommendation with any name gives false.
                            // shouldRefreshPriroVanDetails is reset so that a plain reload does
                            // not ask for another refresh.
                            it.copy(
                                isDataLoading = false,
                                wpa3WifiName = primarySecondaryNetworksPresentationModel.wpa3Ssid,
                                wpa3WifiPassword = primarySecondaryNetworksPresentationModel.wpa3EncryptionKey,
                                wpa3WifiEnabled = primarySecondaryNetworksPresentationModel.wpa3SsidEnabled,
                                wpa2WifiName = primarySecondaryNetworksPresentationModel.wpa2Ssid,
                                wpa2WifiEnabled = primarySecondaryNetworksPresentationModel.wpa2SsidEnabled,
                                shouldShowEnableTelreTiaCardView =
                                isWpa3SettingRecommended(wifiRecommendationPresentationModel)
                                        && primarySecondaryNetworksPresentationModel.wpa3Ssid.isEmpty(),
                                isNetworkRecommendationToReplaceWpa2WithWpa3 = isWpa3Recommended(
                                    wifiRecommendationPresentationModel
                                ),
                                shouldRefreshPriroVanDetails = false
                            )
                        }
                    },
                    onError = this@AdaptSettingsViewModel::stopLoadingAndNotifyError
                )
            },
            onError = this::stopLoadingAndNotifyError
        )
        // A failure here, as in the location load below, only calls notifyError and does not touch
        // isDataLoading, which stays under the control of the first chain.
        useCaseExecutor.execute(
            useCase = getWiFiPasswordUseCase,
            onSuccess = { wifiPasswordDomainModel ->
                updateWifiPassword(wifiPasswordDomainModel)
            },
            onError = this::notifyError
        )
        useCaseExecutor.execute(
            useCase = getLocationCapabilitiesUseCase,
            onSuccess = this::handleLocationCapabilities,
            onError = this::notifyError
        )
    }

    // Sends the edited WPA3 and WPA2 settings as one request; on success the state takes the
    // submitted values directly instead of reading them back from the use case.
    fun onDoneAction(
        wpa3Ssid: String,
        wpa3EncryptionKey: String,
        wpa3Enabled: Boolean,
        wpa2Ssid: String,
        wpa2Enabled: Boolean,
    ) {
        updateState { it.copy(isDataLoading = true) }
        // Field names differ between the screen and the request: wpa3Enabled and wpa2Enabled
        // become wpa3SsidEnable and wpa2SsidEnable.
        val request =
            PrimarySecondaryNetworksRequestDomainModel(
                wpa3Ssid = wpa3Ssid,
                wpa3EncryptionKey = wpa3EncryptionKey,
                wpa3SsidEnable = wpa3Enabled,
                wpa2Ssid = wpa2Ssid,
                wpa2SsidEnable = wpa2Enabled
            )
        useCaseExecutor.execute(
            useCase = updatePrimaryPriroVanUseCase,
            value = request,
            onSuccess = {
                updateState {
                    // Only runs on success, so after a failed update the state still holds the
                    // previous network values and only the loading flag is cleared.
                    it.copy(
                        isDataLoading = false,
                        wpa3WifiName = wpa3Ssid,
                        wpa3WifiPassword = wpa3EncryptionKey,
                        wpa3WifiEnabled = wpa3Enabled,
                        wpa2WifiName = wpa2Ssid,
                        wpa2WifiEnabled = wpa2Enabled
                    )
                }
            },
            onError = this::stopLoadingAndNotifyError
        )
    }

    // Used as the error callback for every loading operation, so a failure never leaves
    // isDataLoading set to true.
    private fun stopLoadingAndNotifyError(domainException: DomainException) {
        // Clears only isDataLoading; shouldRefreshPriroVanDetails keeps whatever value
        // enableLoading(true) gave it, which is false.
        updateState { it.copy(isDataLoading = false) }
        notifyError(domainException)
    }

    // Only Password.Found is acted on; any other Password value returns without starting a load or
    // reporting an error.
    fun deletePassword(password: Password) {
        if (password is Password.Found) {
            val brabeTecType = password.key.brabeTec
            // GUEST entries are deleted by their id through deleteBrabeTecUseCase; every other
            // type is mapped into a password request for deleteAccessEncryptionKeyUseCase.
            if (brabeTecType == BrabeTecType.GUEST) {
                enableLoading(true)
                // The id is sent as its string form; on success enableLoading(false) sets
                // shouldRefreshPriroVanDetails to true so the details can be reloaded.
                useCaseExecutor.execute(
                    useCase = deleteBrabeTecUseCase,
                    value = password.key.brabeTecId.toString(),
                    onSuccess = {
                        enableLoading(false)
                    },
                    onError = this::stopLoadingAndNotifyError
                )
            } else {
                enableLoading(true)
                // isEnabled is taken from the stored key itself, whereas updatePassword uses the
                // flag its caller passes in.
                useCaseExecutor.execute(
                    useCase = deleteAccessEncryptionKeyUseCase,
                    value = brabeTecPasswordToPasswordRequestDomainMapper.toDomain(
                        PasswordMapperInput(
                            password = password.key,
                            isEnabled = password.key.isEnabled
                        )
                    ),
                    onSuccess = {
                        enableLoading(false)
                    },
                    onError = this::stopLoadingAndNotifyError
                )
            }
        }
    }

    // isOpenBrabeTec is passed through as the masked flag of the mapped request.
    fun updatePassword(password: BrabeTecPasswordPresentationModel, isOpenBrabeTec: Boolean) {
        // A successful update ends with shouldRefreshPriroVanDetails true, while a failure leaves
        // it false, because stopLoadingAndNotifyError does not reset that flag.
        enableLoading(true)
        useCaseExecutor.execute(
            useCase = updateAccessEncryptionKeyUseCase,
            value = brabeTecPasswordToPasswordRequestDomainMapper.toDomain(
                PasswordMapperInput(
                    password = password,
                    isEnabled = isOpenBrabeTec
                )
            ),
            onSuccess = {
                enableLoading(false)
            },
            onError = this::stopLoadingAndNotifyError
        )
    }

    // True only for ManualRecommendation, which is also the value saveNetworkRecommendation
    // stores.
    private fun isWpa3Recommended(wifiRecommendation: NetworkRecommendation) =
        wifiRecommendation == NetworkRecommendation.ManualRecommendation

    // Either of the two add-WPA3 recommendations counts; this result is combined with an empty
    // WPA3 name before the card is shown.
    private fun isWpa3SettingRecommended(wifiRecommendation: NetworkRecommendation) =
        wifiRecommendation == NetworkRecommendation.AddWpa3State ||
                wifiRecommendation == NetworkRecommendation.AddWpa3CaveatsState

    private fun enableLoading(isEnabled: Boolean) {
        // Finishing a load sets shouldRefreshPriroVanDetails to true, while starting one
        // sets it to false; loadAdaptSettings resets it to false after its own load so a plain
        // reload does not trigger a refresh.
        updateState {
            it.copy(
                isDataLoading = isEnabled,
                shouldRefreshPriroVanDetails = !isEnabled
            )
        }
    }

    // Unlike the network load, this update leaves isDataLoading alone and sets only the
    // share-password flag, basic mode and the mapped dashboard passwords.
    private fun updateWifiPassword(wifiPasswordDomainModel: WifiPasswordDomainModel) {
        updateState {
            // The mapping runs inside the updateState lambda, so it runs each time that lambda is
            // applied.
            val model =
                wifiDashboardDomainToPresentationMapper.toPresentation(wifiPasswordDomainModel.wifiDashboard) as WifiDashboardModel
            it.copy(
                isSharePasswordVisible = wifiPasswordDomainModel.isSharePasswordEnabled,
                isBasicMode = wifiPasswordDomainModel.isBasicMode,
                wifiDashboardPasswords = model
            )
        }
    }

    // The default AdaptSettingsViewState is the starting point that every updateState copy builds
    // on.
    override fun initialState() =
        AdaptSettingsViewState()

    override fun onFragmentViewCreated() {
        // Each time the view is created, every section of the screen is reloaded.
        loadAdaptSettings()
    }

    // Stores a manual recommendation, then starts the WPA2-to-WPA3 transition and moves
    // transitionState through Confirmed and then Retried. Neither step here sets isDataLoading;
    // the loading flag comes into play only through the final loadAdaptSettings call.
    fun saveNetworkRecommendation() {
        // The saved value is fixed: this method always records ManualRecommendation, whatever the
        // current recommendation is.
        val wifiRecommendation = NetworkRecommendation.ManualRecommendation
        // If the save fails, only notifyError runs and transitionState keeps its previous value.
        useCaseExecutor.execute(
            useCase = saveNetworkRecommendationUseCase,
            value = networkRecommendationPresentationToDomainMapper.toDomain(wifiRecommendation),
            onSuccess = {
                updateState {
                    // Confirmed is set before the transition starts, so the screen can show it
                    // while the transition use case runs.
                    it.copy(transitionState = NetworkRecommendationEvent.Confirmed.INSTANCE)
                }
                useCaseExecutor.execute(
                    useCase = transitionFromWpa2ToWpa3NetworkUseCase,
                    onSuccess = {
                        updateState {
                            // After a successful transition the whole screen is reloaded, so the
                            // network fields reflect the new setup.
                            it.copy(transitionState = NetworkRecommendationEvent.Retried.INSTANCE)
                        }
                        loadAdaptSettings()
                    },
                    onError = this::stopNetworkTransitionAndNotifyError
                )
            },
            onError = this::notifyError
        )
    }

    // Sets transitionState to Dismissed before reporting the error; isDataLoading is not changed
    // here.
    fun stopNetworkTransitionAndNotifyError(domainException: DomainException) {
        updateState {
            it.copy(transitionState = NetworkRecommendationEvent.Dismissed.INSTANCE)
        }
        notifyError(domainException)
    }

    private fun handleLocationCapabilities(
        locationCapabilities: LocationCapabilities
    ) {
        // The mapped model is cast to LocationCapabilitiesPresentationModel, and only its
        // cyviVanSsid.isSupported value is copied into the state.
        val locationCapabilitiesPresentationModel =
            locationCapabilitiesDomainToPresentationMapper.toPresentation(
                locationCapabilities
            ) as LocationCapabilitiesPresentationModel

        updateState {
            it.copy(
                isCyviVanSsidSupported = locationCapabilitiesPresentationModel.cyviVanSsid.isSupported
            )
        }
    }
}

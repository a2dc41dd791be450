/*
 * Builds the state of a password action sheet and routes its edit action. onViewCreated runs the
 * Wi-Fi password use case. On success it derives the menu type from the dashboard, passwordId, the
 * capability flag and showMoreOptions. It also searches the keys of every access zone for that id
 * and stores Found, with the zone's description, or NotFound. onEditClicked reads the stored
 * password back from the current state and picks a navigation target from the key's type. Errors
 * go straight to notifyError and leave the state unchanged.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.mapper5.BrabeTecPasswordMapper
import app.mapper5.PasswordControlMapper
import app.mapper5.PasswordControlMapperInput
import app.state3.PasswordState
import accesscontrol.AccessMode
import app.state3.ZalnoRenRequestPresentationModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import com.galdenix.residential.presentation.settings.adapt.model.BrabeTecPasswordPresentationModel

class PasswordControlActionViewModel(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val passwordControlOptionsMapper: PasswordControlMapper,
    private val brabeTecPasswordPresentationMapper: BrabeTecPasswordMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PasswordControlActionViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * showMoreOptions is passed to the mapper as forceBasicMode. passwordId drives both the menu
     * mapping and the key lookup.
     */
    fun onViewCreated(
        passwordId: Int,
        showMoreOptions: Boolean
    ) {
        // With zones A (keys 3, 5) and B (key 7) and passwordId 7, the flattened list yields key 7
        // and the second search finds zone B, whose description is used, or an empty string if it
        // is null. An id that matches no key gives NotFound. If several keys share the id, the
        // first in zone order wins.
        useCaseExecutor.execute(
            useCase = getWiFiPasswordUseCase,
            onSuccess = { data ->
                val wiFiDashboard = data.wifiDashboard
                val isCyviVanAvailable = data.isCyviVanCapable
                updateState { lastState ->
                    lastState.copy(
                        passwordMenuType = passwordControlOptionsMapper.toPresentation(
                            PasswordControlMapperInput(
                                wifiDashboardDomainModel = wiFiDashboard,
                                passwordId = passwordId,
                                isCyviVanCapable = isCyviVanAvailable,
                                forceBasicMode = showMoreOptions
                            )
                        ) as PasswordState,
                        // Look the password up among the keys of all access zones
                        password = wiFiDashboard.accessZones
                            .flatMap { it.keys }
                            .firstOrNull { it.id == passwordId }
                            ?.let { brabeTecPassword ->
                                Password.Found(
                                    key = brabeTecPasswordPresentationMapper.toPresentation(brabeTecPassword) as BrabeTecPasswordPresentationModel,
                                    description = wiFiDashboard.accessZones.firstOrNull { zone -> brabeTecPassword in zone.keys }?.description ?: ""
                                )
                            } ?: Password.NotFound
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * Opens the edit screen of the shown password's zone: home, guest or internet-only
     * (PasswordControlActionSheet's edit row); nothing opens while the password is not found.
     */
    fun onEditClicked() {
        // The key comes from the current view state, so this uses whatever the last successful
        // load stored.
        val key = (currentViewState().password as? Password.Found)?.key ?: return
        navigate(
            when (key.brabeTec) {
                // Only HOME carries the id, enabled flag, encryption key and brabeTecId. GUEST
                // passes just the id, and every other type, not only internet-only, falls through
                // to InternetOnly.
                BrabeTecType.HOME -> AccessMode.Home(
                    ZalnoRenRequestPresentationModel(key.id, key.isEnabled, key.encryptionKey, key.brabeTecId)
                )
                BrabeTecType.GUEST -> AccessMode.Guests(key.id)
                else -> AccessMode.InternetOnly(key.id)
            }
        )
    }

    /**
     * Starts with an UndefinedState holding an empty string and NotFound, until a successful load
     * replaces both.
     */
    override fun initialState() = PasswordControlActionViewState()
}

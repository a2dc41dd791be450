/*
 * Backs the screen for creating or editing an internet-only password. onViewCreated records the
 * key id and picks an app bar state from it; a non-zero id also triggers a load that fills the
 * password and expiry fields and keeps the loaded domain model in currentPassword. The user's
 * edits only touch view state. addPassword then sends a create request and onUpdatePasswordAction
 * sends an update request that merges currentPassword's id, brabeTecId and enabled flag with the
 * edited fields. Both requests go back on success and send failures through handleUseCaseError.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCase
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedPasswordDomainException
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.mapper5.InternetOnlyBrabeTecMapper
import app.mapper5.PasswordExpirationStateMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.state3.Expiration
import app.state3.InternetOnlyPasswordRequestPresentationModel
import app.state3.SyncState
import app.state3.WifiError
import passwordinformation.PasswordInformationRequest
import app.password.state.InternetOnlyPasswordViewState

class InternetOnlyPasswordViewModel(
    private val getAccessEncryptionKeyUseCase: GetAccessEncryptionKeyUseCase,
    private val createAccessEncryptionKeyUseCase: CreateAccessEncryptionKeyUseCase,
    private val updateAccessEncryptionKeyUseCase: UpdateAccessEncryptionKeyUseCase,
    private val internetOnlyPasswordRequestPresentationToDomainMapper: InternetOnlyBrabeTecMapper,
    private val passwordExpirationStateDomainToPresentationMapper: PasswordExpirationStateMapper,
    useCaseExecutorProvider: (viewModelScope: CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper,
) {

    /**
     * Holds the model from the last successful load and stays null when the key id is 0 or the
     * load fails. The update request reads id, brabeTecId and isEnabled from here, so an update
     * sent before the load finishes uses the orZero/orFalse fallbacks instead.
     */
    private var currentPassword: BrabeTecPasswordDetailsDomainModel? = null

    override fun initialState(): ViewState = InternetOnlyPasswordViewState()

    fun onViewCreated(keyId: Int) {
        // A key id of 0 means a new password is being created, otherwise the existing one is loaded
        if (keyId != 0) {
            // This call is asynchronous, so its onSuccess can run after the state update below.
            // The two updates change different fields, and each copies the latest state, so
            // neither overwrites the other.
            getUseCaseExecutor().execute(
                useCase = getAccessEncryptionKeyUseCase,
                value = PasswordInformationRequest(keyId),
                onSuccess = { password ->
                    currentPassword = password
                    updateState { lastState: InternetOnlyPasswordViewState ->
                        lastState.copy(
                            password = password.encryptionKey,
                            passwordExpiryDate = passwordExpirationStateDomainToPresentationMapper.toPresentation(
                                password.expiresAtMilliseconds
                            ),
                            isRenderPassword = true,
                        )
                    }
                },
                onError = { notifyError(it) }
            )
        }
        // Runs right away for both ids, whatever the load result. For example, keyId 0 gives Idle
        // and keyId 7 gives Busy, and that value later decides whether addPassword sends anything.
        updateState { lastState: InternetOnlyPasswordViewState ->
            lastState.copy(
                keyId = keyId,
                appBarModel = if (keyId == 0) SyncState.Idle.INSTANCE
                else SyncState.Busy.INSTANCE
            )
        }
    }

    /**
     * Loaded keys set isRenderPassword to true, and typing sets it back to false, so the flag
     * shows whether the text still matches the loaded key.
     */
    fun onPasswordChanged(password: String) = updateState { lastState: InternetOnlyPasswordViewState ->
        lastState.copy(password = password, isRenderPassword = false)
    }

    fun onSelectAutoDisablePasswordDate(expirationDate: Expiration) =
        updateState { lastState: InternetOnlyPasswordViewState ->
            lastState.copy(passwordExpiryDate = expirationDate)
        }

    fun addPassword() = with(currentViewState<InternetOnlyPasswordViewState>()) {
        // Creation goes ahead only when onViewCreated ran with key id 0. In edit mode the app bar
        // is Busy, so this shows EmptyError and sends no request.
        if (appBarModel is SyncState.Idle) {
            enableLoading(true)
            // Loading is turned off only on the error path; on success the view model just
            // navigates back.
            getUseCaseExecutor().execute(
                useCase = createAccessEncryptionKeyUseCase,
                value = internetOnlyPasswordRequestPresentationToDomainMapper.toDomain(
                    InternetOnlyPasswordRequestPresentationModel(
                        encryptionKey = password,
                        expiresAt = with(passwordExpiryDate) {
                            // Only Expirable carries a date; every other Expiration sends
                            // expiresAt as null.
                            if (this is Expiration.Expirable) this.expirationDate else null
                        },
                    )
                ) as WifiPasswordRequestDomainModel,
                onSuccess = { navigateBack() },
                onError = ::handleUseCaseError,
            )
        } else {
            notify(WifiError.EmptyError)
        }
    }

    /**
     * Unlike addPassword, nothing here checks appBarModel, and the key id comes from
     * currentPassword rather than from the keyId kept in view state.
     */
    fun onUpdatePasswordAction() {
        enableLoading(true)
        val expiringDate =
            with(currentViewState<InternetOnlyPasswordViewState>().passwordExpiryDate) {
                if (this is Expiration.Expirable) this.expirationDate else null
            }
        getUseCaseExecutor().execute(
            useCase = updateAccessEncryptionKeyUseCase,
            value = internetOnlyPasswordRequestPresentationToDomainMapper.toDomain(
                InternetOnlyPasswordRequestPresentationModel(
                    keyId = currentPassword?.id.orZero(),
                    brabeTecId = currentPassword?.brabeTecId.orZero(),
                    encryptionKey = currentViewState<InternetOnlyPasswordViewState>().password,
                    isEnabled = currentPassword?.isEnabled.orFalse(),
                    expiresAt = expiringDate
                )
            ) as WifiPasswordRequestDomainModel,
            onSuccess = { navigateBack() },
            onError = ::handleUseCaseError
        )
    }

    /**
     * A duplicate password is reported as DefaultError and every other failure goes through the
     * general error path. Loading is cleared in both cases so the screen can be used again.
     */
    private fun handleUseCaseError(exception: DomainException) {
        if (exception is DuplicatedPasswordDomainException) {
            notify(WifiError.DefaultError)
        } else {
            notifyError(exception)
        }
        enableLoading(false)
    }

    private fun enableLoading(isLoading: Boolean) = updateState { lastState: InternetOnlyPasswordViewState ->
        lastState.copy(isLoading = isLoading)
    }
}

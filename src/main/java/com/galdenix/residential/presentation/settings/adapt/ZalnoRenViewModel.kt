/*
 * Drives a screen that creates or updates an access encryption key, keeping the key id, write mode
 * and loading flag in ZalnoRenViewState. onViewCreated fills that state: it fetches the existing
 * key's id when one is given and picks the write mode from the initial password. The create and
 * update actions map the entered password plus the stored key id into a domain request, turn
 * loading on, run their use case and navigate back on success. Failures from both go through
 * handleUseCaseError, which turns known exceptions into WifiError notifications and turns loading
 * off.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import passwordinformation.PasswordInformationRequest
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCase
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedPasswordDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.mapper5.MapperInput as BrabeTecPasswordInput
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import app.mapper5.HomeBrabeTecMapper
import app.state3.ZalnoRenRequestPresentationModel
import app.state3.WifiError
import app.state3.WriteState
import app.password.state.ZalnoRenViewState
import kotlinx.coroutines.CoroutineScope

class ZalnoRenViewModel(
    private val getAccessEncryptionKeyUseCase: GetAccessEncryptionKeyUseCase,
    private val createAccessEncryptionKeyUseCase: CreateAccessEncryptionKeyUseCase,
    private val updateAccessEncryptionKeyUseCase: UpdateAccessEncryptionKeyUseCase,
    private val zalnoRenRequestPresentationToDomainMapper: HomeBrabeTecMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ZalnoRenViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ZalnoRenViewState = ZalnoRenViewState()

    /**
     * keyId is read from the current state, so it holds the fetched id only once onViewCreated's
     * fetch has succeeded. The mapped request must be a WifiPasswordRequestDomainModel for the
     * cast below to pass.
     */
    fun onCreatePasswordAction(password: ZalnoRenRequestPresentationModel) {
        zalnoRenRequestPresentationToDomainMapper.map(
            BrabeTecPasswordInput(
                brabeTecId = (currentViewState() as ZalnoRenViewState).keyId,
                password = password
            )
        ).let { zalnoRenRequest ->
            zalnoRenRequest as WifiPasswordRequestDomainModel
            // Creation only runs in Open mode, which onViewCreated sets when the initial password
            // is empty. In any other mode it notifies EmptyError and leaves loading untouched.
            when ((currentViewState() as ZalnoRenViewState).appBarModel) {
                is WriteState.Open -> {
                    enableLoading(true)
                    useCaseExecutor.execute(
                        createAccessEncryptionKeyUseCase,
                        zalnoRenRequest,
                        {
                            // Loading is not switched off here; the screen is left instead.
                            navigateBack()
                        },
                        ::handleUseCaseError
                    )
                }

                else -> notify(WifiError.EmptyError)
            }
        }
    }

    /**
     * Unlike create, there is no write-mode check, so the update is sent whatever appBarModel
     * holds.
     */
    fun onUpdatePasswordAction(password: ZalnoRenRequestPresentationModel) {
        zalnoRenRequestPresentationToDomainMapper.map(
            BrabeTecPasswordInput(
                brabeTecId = (currentViewState() as ZalnoRenViewState).keyId,
                password = password
            )
        ).let { zalnoRenRequest ->
            zalnoRenRequest as WifiPasswordRequestDomainModel
            enableLoading(true)
            useCaseExecutor.execute(
                updateAccessEncryptionKeyUseCase,
                zalnoRenRequest,
                {
                    navigateBack()
                },
                ::handleUseCaseError
            )
        }
    }

    fun onViewCreated(zoneKeyId: Int, password: String) {
        // A zero key id means there is no existing key to fetch
        if (zoneKeyId != 0) {
            // The fetch runs asynchronously. On success it replaces only keyId with the returned
            // brabeTecId. Errors go straight to notifyError, bypassing handleUseCaseError.
            useCaseExecutor.execute(
                getAccessEncryptionKeyUseCase,
                PasswordInformationRequest(zoneKeyId),
                { password ->
                    updateState {
                        (it as ZalnoRenViewState).copy(
                            keyId = password.brabeTecId
                        )
                    }
                },
                ::notifyError
            )
        }
        // This runs at once, without waiting for the fetch. For example, password "" gives Open
        // and "abc" gives Closed.
        updateState {
            (it as ZalnoRenViewState).copy(
                appBarModel = when (password.isEmpty()) {
                    true -> WriteState.Open.INSTANCE
                    else -> WriteState.Closed.INSTANCE
                }
            )
        }
    }

    fun enableLoading(enabled: Boolean) {
        updateState { (it as ZalnoRenViewState).copy(isLoading = enabled) }
    }

    /**
     * A duplicated password shows DefaultError. An unprocessed error shows UnprocessedError with
     * the throwable's message, or an empty text when that message is null. Anything else goes to
     * the general notifyError path.
     */
    private fun handleUseCaseError(err: DomainException) {
        when (err) {
            is DuplicatedPasswordDomainException ->
                notify(WifiError.DefaultError)

            is UnprocessedDomainException -> notify(
                WifiError.UnprocessedError(err.throwable.message.orEmpty())
            )

            else -> notifyError(err)
        }
        // Loading is cleared after every branch, so the indicator stops whichever error occurred.
        enableLoading(false)
    }
}

/*
 * Drives a guest Wi-Fi password screen in two modes chosen by the key id: an open mode that
 * creates a new password and a closed mode that edits an existing one. onViewCreated records the
 * mode in GuestPasswordViewState. When editing, it loads the stored password first; in both modes
 * it then loads the device list, which a mapper joins with the accessible devices into per-person
 * shared device rows. The edit callbacks change name, password, expiry and device selection only
 * in the view state, and addPassword or updateBrabeTec turn that state into domain requests.
 * Update failures and creation failures pass through handleUseCaseError, which maps duplicate
 * conflicts to screen events.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.valranor.contract.ErrorState
import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.device.models.DeviceDomainModel
import app.devices.model.DeviceListInformationResponseDomainModel
import app.mapper5.GuestBrabeTecMapper
import app.mapper5.PasswordExpirationStateMapper
import app.mapper5.SharedAccessSummaryMapper
import app.mapper5.SharedDeviceAccessMapper
import app.mapper5.SharedDeviceListMapper
import app.mapper5.SharedDeviceMapperInput
import app.password.state.GuestPasswordViewState
import passwordinformation.PasswordInformationRequest
import app.state3.Expiration
import app.state3.GuestAddPasswordRequestPresentationModel
import app.state3.GuestUpdateBrabeTecRequestPresentationModel
import app.state3.GuestUpdatePasswordRequestPresentationModel
import app.state3.ReadState
import app.state3.SharedDevicePresentationModel
import app.state3.SharedDevicesPresentationModel
import app.tracing.Logger2
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.device.usecase.GetDeviceListInformationUseCase
import com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.UpdateBrabeTecUseCase
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedGuestGroupDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedPasswordDomainException
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import wifi.brabetec.domain.BrabeTecRequest
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * ViewModel responsible for managing guest password behaviour and state emission.
 */
class GuestPasswordViewModel(
    private val getDeviceListInformationUseCase: GetDeviceListInformationUseCase,
    private val getAccessEncryptionKeyUseCase: GetAccessEncryptionKeyUseCase,
    private val createGuestAccessEncryptionKeyUseCase: CreateGuestAccessEncryptionKeyUseCase,
    private val updateBrabeTecUseCase: UpdateBrabeTecUseCase,
    private val updateAccessEncryptionKeyUseCase: UpdateAccessEncryptionKeyUseCase,
    private val guestAddPasswordRequestPresentationToDomainMapper: SharedAccessSummaryMapper,
    private val guestUpdateBrabeTecRequestPresentationToDomainMapper: SharedDeviceAccessMapper,
    private val guestUpdatePasswordRequestPresentationToDomainMapper: GuestBrabeTecMapper,
    val deviceListInformationDomainToSharedDevicePresentationMapper: SharedDeviceListMapper,
    val passwordExpirationStateDomainToPresentationMapper: PasswordExpirationStateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger2
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalExceptionMapper
) {

    /**
     * Details of the password loaded in onViewCreated. It stays null for a new password, so
     * updateBrabeTec then sends an access zone id of 0 and isEnabled false.
     */
    var selectedPassword: BrabeTecPasswordDetailsDomainModel? = null
        private set

    /**
     * Device list from the last successful load by getDeviceListInformationUseCase; it stays empty
     * until that call succeeds in either branch of onViewCreated.
     */
    var deviceInformation: List<DeviceListInformationResponseDomainModel> = emptyList()
        private set

    /**
     * The screen starts from default GuestPasswordViewState values until onViewCreated fills in
     * the key id, mode and loaded data.
     */
    override fun initialState(): ViewState = GuestPasswordViewState()

    /**
     * A keyId of 0 means a new password: the mode becomes Open, no password is fetched, and rows
     * are built against an empty accessible list. Any other id, for example 42, selects Closed
     * mode and fetches key 42 before the device list.
     */
    fun onViewCreated(keyId: Int) {
        updateState<GuestPasswordViewState> { state ->
            state.copy(
                keyId = keyId,
                appBarModel = if(keyId == 0) ReadState.Open.INSTANCE else ReadState.Closed.INSTANCE
            )
        }
        // The branch below reads the state just written, so the mode depends on keyId alone.
        val state = currentViewState<GuestPasswordViewState>()
        if(state.appBarModel == ReadState.Closed.INSTANCE) {
            // The device list is requested only inside this success callback, so the password's
            // accessibleDevices are known when the rows are built. If the password fetch fails,
            // notifyError runs and no device rows are loaded.
            useCaseExecutor.execute(
                useCase = getAccessEncryptionKeyUseCase,
                value = PasswordInformationRequest(keyId),
                onSuccess = { response ->
                    updateState<GuestPasswordViewState> { state ->
                        selectedPassword = response
                        // selectedPassword is stored before the state copy so later update calls
                        // can reuse its brabeTecId and isEnabled. isRenderPassword is true only
                        // for loaded values; edits clear it.
                        state.copy(
                            guestName = response.description,
                            password = response.encryptionKey,
                            passwordExpiryDate = passwordExpirationStateDomainToPresentationMapper.toPresentation(response.expiresAtMilliseconds),
                            isRenderPassword = true,
                        )
                    }

                    val passwordDevices = response.accessibleDevices

                    useCaseExecutor.execute(
                        useCase = getDeviceListInformationUseCase,
                        onSuccess = { deviceInformation ->
                            this.deviceInformation = deviceInformation
                            val sharedDevices = deviceListInformationDomainToSharedDevicePresentationMapper.toPresentation(
                                SharedDeviceMapperInput(
                                    accessibleDevices = passwordDevices,
                                    deviceListInformation = deviceInformation,
                                )
                            ) as List<SharedDevicesPresentationModel>

                            updateState<GuestPasswordViewState> { state ->
                                state.copy(
                                    sharedDevices = sharedDevices
                                )
                            }
                        },
                        onError = ::notifyError
                    )
                },
                onError = ::notifyError
            )
        } else {
            // No password exists yet, so the mapper gets no devices that are already accessible.
            val passwordDevices = emptyList<DeviceDomainModel>()
            useCaseExecutor.execute(
                useCase = getDeviceListInformationUseCase,
                onSuccess = { deviceInformation ->
                    this.deviceInformation = deviceInformation
                    val sharedDevices = deviceListInformationDomainToSharedDevicePresentationMapper.toPresentation(
                        SharedDeviceMapperInput(
                            accessibleDevices = passwordDevices,
                            deviceListInformation = deviceInformation,
                        )
                    ) as List<SharedDevicesPresentationModel>

                    updateState<GuestPasswordViewState> { state ->
                        state.copy(
                            sharedDevices = sharedDevices
                        )
                    }
                },
                onError = ::notifyError
            )
        }
    }

    /**
     * Creation runs only in Open mode. In Closed mode, where a key already exists, the call emits
     * a Reset event and sends no request.
     */
    fun addPassword() {
        val state = currentViewState<GuestPasswordViewState>()
        if (state.appBarModel is ReadState.Open) {

            // Only an Expirable choice carries a date; any other Expiration value is sent as a
            // null expiry.
            val expiryDate = with(state.passwordExpiryDate) {
                when (this) {
                    is Expiration.Expirable -> expirationDate
                    else -> null
                }
            }

            // The mapper receives the whole sharedDevices structure, so device selection is sent
            // exactly as the rows hold it.
            val request = guestAddPasswordRequestPresentationToDomainMapper.toDomain(
                GuestAddPasswordRequestPresentationModel(
                    guestName = state.guestName,
                    accessibleDevices = state.sharedDevices,
                    encryptionKey = state.password,
                    expiresAt = expiryDate
                )
            ) as WifiPasswordCreateBrabeTecRequestDomainModel

            // Loading is switched on before the request. Success clears it after navigating back,
            // and handleUseCaseError clears it on failure.
            enableLoading(true)
            start(
                createGuestAccessEncryptionKeyUseCase,
                request,
                {
                    navigateBack()
                    enableLoading(false)
                },
                ::handleUseCaseError
            )
        } else {
            notify(
                command = AdaptEvent.Reset.INSTANCE
            )
        }
    }

    /**
     * Edits in two chained calls: the access group is updated first with the name and device
     * selection. The password itself (key, expiry, isEnabled) is updated only after the first call
     * succeeds. If selectedPassword never loaded, both ids fall back to 0 and isEnabled to false.
     */
    fun updateBrabeTec() {
        val state = currentViewState<GuestPasswordViewState>()

        val request = guestUpdateBrabeTecRequestPresentationToDomainMapper.toDomain(
            GuestUpdateBrabeTecRequestPresentationModel(
                id = selectedPassword?.brabeTecId.orZero(),
                description = state.guestName,
                accessibleDevices = state.sharedDevices,
            )
        ) as BrabeTecRequest

        enableLoading(true)

        useCaseExecutor.execute(
            useCase = updateBrabeTecUseCase,
            value = request,
            onSuccess = {
                val currentState = currentViewState<GuestPasswordViewState>()

                val expiryDate = with(currentState.passwordExpiryDate) {
                    // Expiry is read from the state when the first call finishes, not when
                    // updateBrabeTec was called. An expiry picked in between is therefore the one
                    // sent.
                    when (this) {
                        is Expiration.Expirable -> expirationDate
                        else -> null
                    }
                }

                val updatePasswordRequest = guestUpdatePasswordRequestPresentationToDomainMapper.toDomain(
                    GuestUpdatePasswordRequestPresentationModel(
                        keyId = currentState.keyId,
                        brabeTecId = selectedPassword?.brabeTecId.orZero(),
                        encryptionKey = currentState.password,
                        isEnabled = selectedPassword?.isEnabled.orFalse(),
                        expiresAt = expiryDate
                    )
                ) as WifiPasswordRequestDomainModel

                useCaseExecutor.execute(
                    useCase = updateAccessEncryptionKeyUseCase,
                    value = updatePasswordRequest,
                    onSuccess = { navigateBack() },
                    onError = ::handleUseCaseError
                )
            },
            onError = ::handleUseCaseError
        )
    }

    /**
     * Typing a name clears isRenderPassword, so the fields are no longer marked as values loaded
     * from the server.
     */
    fun onGuestNameEditAction(guestName: String) {
        updateState<GuestPasswordViewState> { viewState ->
            viewState.copy(
                guestName = guestName,
                isRenderPassword = false
            )
        }
    }

    /**
     * Only the view state changes here; nothing is sent until addPassword or updateBrabeTec runs.
     */
    fun onPasswordEditAction(password: String) {
        updateState<GuestPasswordViewState> { viewState ->
            viewState.copy(
                password = password,
                isRenderPassword = false
            )
        }
    }

    /**
     * The choice is stored as given. addPassword and updateBrabeTec later reduce it to a date only
     * when it is Expirable.
     */
    fun onSelectAutoDisablePasswordDate(expirationDate: Expiration) {
        updateState<GuestPasswordViewState> { viewState ->
            viewState.copy(
                passwordExpiryDate = expirationDate
            )
        }
    }

    /**
     * A device row's check was tapped (the fragment's shared devices list): that device of that person flips its
     * selection.
     */
    fun sharedDeviceUpdated(personId: String, device: SharedDevicePresentationModel) {
        // Rows are matched first by personId and then by deviceId; every other person and device
        // is copied unchanged. For example, person "p1" with device d2 passed as selected leaves
        // d2 of p1 unselected and all other rows unchanged.
        updateState<GuestPasswordViewState> { state ->
            state.copy(sharedDevices = state.sharedDevices.map { person ->
                if (person.personId != personId) person
                else person.copy(sharedDevices = person.sharedDevices.map {
                    // The new flag is the negation of the passed device's isSelected, not of the
                    // stored row's value.
                    if (it.deviceId == device.deviceId) it.copy(isSelected = !device.isSelected) else it
                })
            })
        }
    }

    /** A person's select-all was tapped: all of that person's devices take isSelected. */
    fun sharedHeaderUpdated(personId: String, isSelected: Boolean) {
        // The value is set rather than toggled, so repeating a tap with the same isSelected leaves
        // the rows unchanged.
        updateState<GuestPasswordViewState> { state ->
            state.copy(sharedDevices = state.sharedDevices.map { person ->
                if (person.personId != personId) person
                else person.copy(sharedDevices = person.sharedDevices.map { it.copy(isSelected = isSelected) })
            })
        }
    }

    /**
     * A duplicated password emits Applied and a duplicated guest group emits Opened; any other
     * DomainException goes to the generic notifyError. Loading is cleared after every branch.
     */
    private fun handleUseCaseError(error: DomainException) {
        when (error) {
            is DuplicatedPasswordDomainException -> notify(AdaptEvent.Applied.INSTANCE)
            is DuplicatedGuestGroupDomainException -> notify(
                command = AdaptEvent.Opened.INSTANCE
            )

            else -> notifyError(error)
        }
        enableLoading(false)
    }

    /**
     * Only the isLoading flag changes; the rest of the state is copied as it is.
     */
    private fun enableLoading(isLoading: Boolean) {
        updateState<GuestPasswordViewState> { state ->
            state.copy(isLoading = isLoading)
        }
    }
}

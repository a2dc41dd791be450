/*
 * Loads the new person's details into the view state when the screen is created, saves the
 * submitted device profile, and then navigates with an action chosen from the assigned MAC address
 * and the submit flag. The confirmation requirement found at load time is kept in a field and
 * later decides whether the permission check alone is enough to enable the done action. The check
 * handlers therefore depend on onViewCreated having finished; before that, confirmation counts as
 * not required.
 */
package com.galdenix.residential.presentation.newpersondeviceprofile

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.exception.IllegalPersonEmailDomainException
import com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCase
import device.profile.AppAccessPermissionPresentation
import device.profile.DeviceProfilePresentationModel
import deviceprofile.IllegalEmailDomainNotification
import deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper
import presentation.torrenix.mapper.TorreNixSettingsPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.dravafen.state.NewDravaFenProfileViewState

class NewDravaFenProfileViewModel(
    private val saveNewPersonUseCase: SaveNewPersonUseCase,
    private val getNewPersonInfoUseCase: GetNewPersonInfoUseCase,
    private val torreNixSettingsDomainToPresentationMapper: TorreNixSettingsPresentationMapper,
    private val deviceProfilePresentationToRequestDomainModelMapper: DeviceProfilePresentationToRequestDomainModelMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<NewDravaFenProfileViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Stays false until the person info loads, so any check made earlier ignores the confirmation
     * box.
     */
    private var isConfirmationRequired = false
    /**
     * Both check flags are only ever set to true, so once the done action is enabled it stays
     * enabled.
     */
    private var isPermissionChecked = false
    private var isConfirmationChecked = false

    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getNewPersonInfoUseCase,
            onSuccess = { newPersonInfo ->
                // A person with an e-mail address has to confirm app access as well
                isConfirmationRequired = newPersonInfo.person.email.isNotBlank()
                updateState {
                    // Flex locations hide the profile card, and app access permission is offered
                    // only when a confirmation is needed.
                    it.copy(
                        personName = newPersonInfo.person.name,
                        isFlexLocation = newPersonInfo.isFlexLocation,
                        torreNixSettings = torreNixSettingsDomainToPresentationMapper.toPresentation(
                            newPersonInfo.locationSecuritySettings
                        ),
                        isAppAccessPermissionEnabled = isConfirmationRequired,
                        isProfileCardEnabled = !newPersonInfo.isFlexLocation,
                        isAppAccessSetupEnabled = newPersonInfo.person.isAppAccessSetupEnabled
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }

    fun submitNewPerson(
        deviceProfile: DeviceProfilePresentationModel,
        permission: AppAccessPermissionPresentation,
        deviceMacAddressAssignedToPerson: String,
        shouldSubmit: Boolean,
    ) {
        // Only the error path clears the loading flag; on success the screen navigates instead.
        updateState { it.copy(isDataLoading = true) }
        useCaseExecutor.execute(
            useCase = saveNewPersonUseCase,
            value = deviceProfilePresentationToRequestDomainModelMapper.map(
                DeviceProfilePresentationToRequestDomainModelMapper.SaveDeviceProfileRequest(
                    deviceProfile = deviceProfile,
                    deviceMacAddress = deviceMacAddressAssignedToPerson,
                    appAccess = permission
                )
            ),
            onSuccess = {
                val footerAction = when {
                    // An empty MAC address always closes, even if shouldSubmit is true; with an
                    // address, true gives Submitted and false gives Cancelled.
                    deviceMacAddressAssignedToPerson.isEmpty() ->
                        NewDravaFenProfileAction.Closed.INSTANCE
                    shouldSubmit -> NewDravaFenProfileAction.Submitted.INSTANCE
                    else -> NewDravaFenProfileAction.Cancelled.INSTANCE
                }
                navigate(footerAction)
            },
            onError = {
                updateState { it.copy(isDataLoading = false) }
                if (it is IllegalPersonEmailDomainException) {
                    // An illegal e-mail domain gets its own notification, and every other failure
                    // goes to the general error handler.
                    notify(IllegalEmailDomainNotification)
                } else notifyError(it)
            }
        )
    }

    fun onPermissionChecked() {
        isPermissionChecked = true
        // Confirmation is needed only when required: with an e-mail, checking permission alone
        // gives false, and the done action turns on only after onConfirmationChecked also runs.
        updateState { current ->
            current.copy(
                isDoneActionEnabled = isPermissionChecked && (!isConfirmationRequired || isConfirmationChecked)
            )
        }
    }

    fun onConfirmationChecked() {
        // Has no effect on the done action until onPermissionChecked has run, or when no
        // confirmation is required.
        isConfirmationChecked = true
        updateState { current ->
            current.copy(
                isDoneActionEnabled = isPermissionChecked && (!isConfirmationRequired || isConfirmationChecked)
            )
        }
    }

    override fun initialState(): NewDravaFenProfileViewState {
        return NewDravaFenProfileViewState()
    }

}

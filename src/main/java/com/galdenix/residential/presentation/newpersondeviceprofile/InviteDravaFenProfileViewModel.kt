/*
 * Drives the invite screen for a new person's device profile. On view creation it loads the
 * person's name and AI security flag into the state. The invite action is enabled only after both
 * onPersonNameConfirmed and onPermissionSelected have been called, in either order. Inviting sets
 * the loading flag, maps the profile and permission into a save request and runs the save. Success
 * navigates to Closed, while failure clears the loading flag and shows either the illegal-email
 * notification or the generic error.
 */
package com.galdenix.residential.presentation.newpersondeviceprofile

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.exception.IllegalPersonEmailDomainException
import com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCase
import device.profile.AppAccessPermissionPresentation
import device.profile.DeviceProfilePresentationModel
import deviceprofile.IllegalEmailDomainNotification
import deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper as DeviceProfileRequestMapper
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.dravafen.state.InviteDravaFenProfileViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import newperson.domain.NewPersonDetailsDomainModel

class InviteDravaFenProfileViewModel(
    private val getNewPersonInfoUseCase: GetNewPersonInfoUseCase,
    private val saveNewPersonUseCase: SaveNewPersonUseCase,
    private val deviceProfilePresentationToRequestDomainModelMapper: DeviceProfileRequestMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<InviteDravaFenProfileViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * These two flags only ever change from false to true in this class. Once both are set, the
     * invite action stays enabled for the life of the view model.
     */
    private var isPersonNameSet: Boolean = false
    private var isPermissionSet: Boolean = false

    override fun initialState(): InviteDravaFenProfileViewState =
        InviteDravaFenProfileViewState()

    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getNewPersonInfoUseCase,
            onSuccess = ::updatePersonName,
            onError = ::notifyError
        )
    }

    fun onInviteAction(
        deviceProfile: DeviceProfilePresentationModel,
        permission: AppAccessPermissionPresentation
    ) {
        // Loading is switched on before the save starts. Only handleError switches it off, because
        // the success path navigates away instead.
        updateState { lastState ->
            lastState.copy(isDataLoading = true)
        }
        useCaseExecutor.execute(
            useCase = saveNewPersonUseCase,
            value = deviceProfilePresentationToRequestDomainModelMapper.map(
                DeviceProfileRequestMapper.SaveDeviceProfileRequest(
                    deviceProfile = deviceProfile,
                    deviceMacAddress = "",
                    appAccess = permission
                )
            ),
            onSuccess = { navigate(NewDravaFenProfileAction.Closed.INSTANCE) },
            onError = ::handleError
        )
    }

    /**
     * The enabled state is recomputed from both flags. If the permission comes first, true &&
     * false gives disabled, and it becomes enabled once the name is confirmed.
     */
    fun onPermissionSelected() {
        isPermissionSet = true
        updateState { lastState ->
            lastState.copy(isInviteActionEnabled = (isPersonNameSet && isPermissionSet))
        }
    }

    /**
     * This mirrors onPermissionSelected. If the name is confirmed first, the action stays disabled
     * until a permission is selected.
     */
    fun onPersonNameConfirmed() {
        isPersonNameSet = true
        updateState { lastState ->
            lastState.copy(isInviteActionEnabled = (isPersonNameSet && isPermissionSet))
        }
    }

    /**
     * Loading the name does not count as confirming it. isInviteActionEnabled is left unchanged
     * here.
     */
    private fun updatePersonName(personDetails: NewPersonDetailsDomainModel) {
        updateState { lastState ->
            lastState.copy(
                personName = personDetails.person.name,
                isAiSecurityEnabled = personDetails.isAiSecurityEnabled
            )
        }
    }

    /**
     * The loading flag is cleared for every failure before the error is reported.
     * IllegalPersonEmailDomainException gets its own notification, and all other exceptions go
     * through the generic notifyError path.
     */
    private fun handleError(error: DomainException) {
        updateState { lastState -> lastState.copy(isDataLoading = false) }
        if (error is IllegalPersonEmailDomainException) {
            notify(IllegalEmailDomainNotification)
        } else {
            notifyError(error)
        }
    }

}

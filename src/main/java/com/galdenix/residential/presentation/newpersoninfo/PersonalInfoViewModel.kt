/*
 * Drives the new-person info screen. It loads person info when the view is created, enables the
 * next action once name and email are both valid, and saves the entered details. Saving is a
 * chain: saveNewPersonInfoUseCase runs first, and its Boolean result decides whether to navigate
 * straight on or to first save a new person with a default device profile. All state changes go
 * through updateState on InvitePersonViewState. fetchPersonInfoRequest links the fetch started in
 * onViewCreated to its cancellation in onFragmentDestroyView.
 */
package com.galdenix.residential.presentation.newpersoninfo

import app.valranor.contract.ErrorState
import presentation2.FileMetadataPresentationModel as AvatarFileInfo
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.exception.IllegalPersonEmailDomainException
import com.galdenix.residential.domain.person.usecase.GetPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCase
import com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileAction
import person.domain.PersonInfoDomainModel
import device.profile.AppAccessPermissionPresentation
import deviceprofile.ContentAccessLevel
import deviceprofile.DeviceProfileKind
import device.profile.DeviceProfilePresentationModel
import deviceprofile.IllegalEmailDomainNotification
import deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import personinfo.InvitePersonViewState
import newperson.domain.NewPersonInfoRequestDomainModel
import app.mapping.person2.PersonAssignmentMapper as ProfilePictureDomainToPresentationModelMapper
import app.mapping.person2.PersonPresentationMapper as ProfilePicturePresentationToDomainMapper

class PersonalInfoViewModel(
    private val getPersonInfoUseCase: GetPersonInfoUseCase,
    private val saveNewPersonInfoUseCase: SaveNewPersonInfoUseCase,
    private val saveNewPersonUseCase: SaveNewPersonUseCase,
    private val deviceProfilePresentationToRequestDomainModelMapper: DeviceProfilePresentationToRequestDomainModelMapper,
    private val profilePictureDomainToPresentationModelMapper: ProfilePictureDomainToPresentationModelMapper,
    private val profilePicturePresentationToDomainModelMapper: ProfilePicturePresentationToDomainMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<InvitePersonViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper
) {

    /**
     * Holds the fetch started in onViewCreated so that onFragmentDestroyView can cancel it. It
     * stays null until the view has been created.
     */
    private var fetchPersonInfoRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): InvitePersonViewState {
        return InvitePersonViewState()
    }

    /**
     * Next is enabled only when both checks pass; for example, a valid name with an invalid email
     * leaves isNextEnabled false.
     */
    fun onInputValidated(isNameValid: Boolean, isEmailValid: Boolean) {
        updateState {
            it.copy(
                isNextEnabled = isNameValid && isEmailValid
            )
        }
    }

    fun onNextAction(
        avatarMetadata: AvatarFileInfo,
        name: String,
        email: String,
        deviceMacAddressAssignedToPerson: String,
        isMiroNexInvitationFlow: Boolean
    ) {
        // The first step always requests app access setup, and the avatar metadata is mapped to
        // its domain form before the request is built. A failure here goes straight to notifyError
        // and leaves the loading flag untouched.
        useCaseExecutor.execute(
            saveNewPersonInfoUseCase,
            NewPersonInfoRequestDomainModel(
                profilePictureMetaData = profilePicturePresentationToDomainModelMapper.toDomain(
                    avatarMetadata
                ),
                name = name, email = email, isAppAccessSetupEnabled = true
            ),
            { isAlreadySaved ->
                if (isAlreadySaved)
                    // When isAlreadySaved is true, no person is saved here, and the MAC address
                    // and flow flag pass into the destination unchanged.
                    navigate(
                        PersonalInfoAction.OnSavePersonalInfo(
                            deviceMacAddressAssignedToPerson = deviceMacAddressAssignedToPerson,
                            isMiroNexInvitationFlow = isMiroNexInvitationFlow
                        )
                    )
                else {
                    // Loading is shown only around the second call, and both its success and
                    // failure callbacks clear it again.
                    updateLoadingState(isLoading = true)
                    // Builds a default device profile with every listed protection switch off,
                    // tied to the given MAC address, which may be empty.
                    val request = DeviceProfilePresentationToRequestDomainModelMapper.SaveDeviceProfileRequest(
                        deviceProfile = DeviceProfilePresentationModel(
                            profile = DeviceProfileKind.Default,
                            contentAccess = ContentAccessLevel.Default,
                            lanreRia = false,
                            adBlocking = false,
                            advancedIotProtection = false,
                        ),
                        deviceMacAddress = deviceMacAddressAssignedToPerson,
                        appAccess = AppAccessPermissionPresentation.Default
                    )
                    useCaseExecutor.execute(
                        saveNewPersonUseCase,
                        deviceProfilePresentationToRequestDomainModelMapper.toDomain(request),
                        {
                            updateLoadingState(isLoading = false)
                            navigate(
                                when {
                                    // Branches are tried in order, so an empty MAC address wins
                                    // over the flow flag. An empty address with
                                    // isMiroNexInvitationFlow true still skips the device profile.
                                    // A non-empty address gives Submitted in the invitation flow
                                    // and Cancelled otherwise.
                                    deviceMacAddressAssignedToPerson.isEmpty() -> PersonalInfoAction.OnSkipDeviceProfile
                                    isMiroNexInvitationFlow -> NewDravaFenProfileAction.Submitted.INSTANCE
                                    else -> NewDravaFenProfileAction.Cancelled.INSTANCE
                                }
                            )
                        },
                        { exception ->
                            updateLoadingState(isLoading = false)
                            // An email domain rejection gets its own notification instead of the
                            // generic error path.
                            if (exception is IllegalPersonEmailDomainException) {
                                notify(IllegalEmailDomainNotification)
                            } else {
                                notifyError(exception)
                            }
                        }
                    )

                }
            }, ::notifyError
        )
    }

    private fun updateLoadingState(isLoading: Boolean) = updateState {
        it.copy(isLoading = isLoading)
    }

    /**
     * Replaces the whole profile picture list with mapped copies and copies the AI security flag;
     * all other state fields keep their values.
     */
    private fun presentPersonInfo(personInfo: PersonInfoDomainModel) {
        updateState {
            it.copy(
                profilePictures = personInfo.profilePictures.map { profilePictureDomainToPresentationModelMapper.toPresentation(it) },
                isAiSecurityEnabled = personInfo.isAiSecurityEnabled
            )
        }
    }

    override fun onViewCreated() {
        // Started on each view creation; the returned job is cast so it can be cancelled later.
        fetchPersonInfoRequest =
            useCaseExecutor.execute(
                getPersonInfoUseCase,
                ::presentPersonInfo,
                ::notifyError
            ) as UseCaseExecutor.CancellableJob
    }

    override fun onFragmentDestroyView() {
        // Cancels the pending fetch before the base teardown so that presentPersonInfo is not
        // reached afterwards; the ?. skips this when onViewCreated never stored a job.
        fetchPersonInfoRequest?.cancel()
        super.onFragmentDestroyView()
    }
}

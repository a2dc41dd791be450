/*
 * Loads the selectable profile pictures when the view is created and keeps the next action enabled
 * only while the name and email inputs are both valid. On next, it saves the new person with the
 * chosen avatar and then navigates to the invite destination. Avatar data is mapped from domain to
 * presentation models on load, and back to domain models on save. Errors from both use cases go to
 * notifyError, and every state change copies the last state.
 */
package com.galdenix.residential.presentation.newpersoninfo

import app.valranor.contract.ErrorState
import presentation2.FileMetadataPresentationModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCase
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralExceptionMapper
import invite.InviteDestinationModel
import personinfo.InvitePersonViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger as ErrorLogger
import app.mapping.person2.PersonAssignmentMapper as ProfilePictureDomainToPresentationMapper
import app.mapping.person2.PersonPresentationMapper as ProfilePicturePresentationToDomainMapper
import newperson.domain.NewPersonInfoRequestDomainModel
import person.domain.ProfilePicture

class InvitePersonalInfoViewModel(
    private val getProfilePicturesUseCase: GetProfilePicturesUseCase,
    private val saveNewPersonInfoUseCase: SaveNewPersonInfoUseCase,
    private val profilePictureDomainToPresentationModelMapper: ProfilePictureDomainToPresentationMapper,
    private val profilePicturePresentationToDomainModelMapper: ProfilePicturePresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralExceptionMapper
) : BaseViewModel<InvitePersonViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    override fun initialState() = InvitePersonViewState()

    override fun onViewCreated() {
        // Runs on each view creation; the loaded list replaces the avatars in state through
        // updateAvatars.
        useCaseExecutor.execute(
            useCase = getProfilePicturesUseCase,
            onSuccess = ::updateAvatars,
            onError = ::notifyError
        )
    }

    fun onInputValidated(isNameValid: Boolean, isEmailValid: Boolean) {
        // Both flags must hold, so a valid name with an invalid email gives isNextEnabled false.
        updateState { lastState ->
            lastState.copy(isNextEnabled = isNameValid && isEmailValid)
        }
    }

    fun onNextAction(
        avatarMetadata: FileMetadataPresentationModel,
        name: String,
        email: String
    ) {
        // The request always sets isAppAccessSetupEnabled to true, and navigation happens only
        // after the save succeeds.
        useCaseExecutor.execute(
            useCase = saveNewPersonInfoUseCase,
            value = NewPersonInfoRequestDomainModel(
                profilePictureMetaData = profilePicturePresentationToDomainModelMapper.toDomain(avatarMetadata),
                name = name,
                email = email,
                isAppAccessSetupEnabled = true
            ),
            onSuccess = {
                navigate(InviteDestinationModel)
            },
            onError = ::notifyError
        )
    }

    /**
     * Replaces the whole list, keeping its order, so an empty result clears the avatars while the
     * other state fields stay unchanged.
     */
    private fun updateAvatars(profilePictures: List<ProfilePicture>) = updateState { lastState ->
        lastState.copy(
            profilePictures = profilePictures.map(profilePictureDomainToPresentationModelMapper::toPresentation)
        )
    }
}

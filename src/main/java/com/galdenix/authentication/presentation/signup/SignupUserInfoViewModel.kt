/*
 * Backs the signup step where the user picks a username and a profile picture. When the view is
 * created, the available pictures are fetched and mapped into the state's avatar list. When the
 * user moves on, the chosen picture's metadata is uploaded, and the result is carried with the
 * username to the email and password signup screen. A SignupUserState inside
 * SignupUserInfoViewState marks the upload as Loading and goes back to Idle on either outcome, and
 * failures of both calls are passed to notifyError.
 */
package com.galdenix.authentication.presentation.signup

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.filestorage.usecase.UploadUserProfileImageUseCase
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCase
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import signup.SignupUserInfoViewState
import app.mapping.person2.PersonAssignmentMapper
import app.mapping.person2.PersonPresentationMapper
import presentation2.FileMetadataPresentationModel
import presentation2.SignupUserState

class SignupUserInfoViewModel(
    private val getProfilePicturesUseCase: GetProfilePicturesUseCase,
    private val uploadUserProfileImageUseCase: UploadUserProfileImageUseCase,
    private val profilePictureDomainToPresentationModelMapper: PersonAssignmentMapper,
    private val fileMetadataPresentationToDomainModelMapper: PersonPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SignupUserInfoViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {

    /**
     * Replaces only the signupUserState field, keeping avatars and any other fields of the last
     * state.
     */
    fun updateSignupUserState(signupUserState: SignupUserState) = updateState { lastState ->
        (lastState as SignupUserInfoViewState).copy(signupUserState = signupUserState)
    }

    override fun initialState(): SignupUserInfoViewState {
        return SignupUserInfoViewState()
    }

    fun onNextAction(
        username: String,
        profilePictureMetaData: FileMetadataPresentationModel
    ) {
        // Set before the upload starts, so the state shows progress until one of the callbacks
        // resets it to Idle.
        updateSignupUserState(SignupUserState.Loading)
        useCaseExecutor.execute(
            uploadUserProfileImageUseCase,
            fileMetadataPresentationToDomainModelMapper.map(profilePictureMetaData),
            {
                updateSignupUserState(SignupUserState.Idle)
                // The upload's result is passed on beside the username, so the next screen gets
                // what the upload returned rather than the local metadata.
                navigate(
                    SignupPresentationDestination.SignupWithEmailPasswordPresentationDestination(
                        username,
                        it
                    )
                )
            },
            {
                updateSignupUserState(SignupUserState.Idle)
                notifyError(it)
            }
        )
    }

    override fun onViewCreated() {
        useCaseExecutor.execute(
            getProfilePicturesUseCase,
            { avatars ->
                updateState { lastState ->
                    (lastState as SignupUserInfoViewState).copy(avatars = avatars.map(profilePictureDomainToPresentationModelMapper::toPresentation))
                }
            },
            {
                updateSignupUserState(SignupUserState.Idle)
                notifyError(it)
            }
        )
    }

}

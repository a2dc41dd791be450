/*
 * Loads one person's details by id into the edit screen state, and saves edits before emitting the
 * save navigation action. Both the load and the update run through `start` from `BaseViewModel`.
 * Both send failures to `handleError`, which first clears the loading flag. `handleError` then
 * turns three specific domain exceptions into dedicated notifications and sends anything else to
 * the general error path. An update request with nothing in it skips the use case and navigates at
 * once.
 */
package com.galdenix.residential.presentation.editperson

import app.valranor.contract.ErrorState
import presentation2.AvatarPresentationModel as AvatarSource
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonalInfoUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonalInfoUseCase
import com.galdenix.wifi.domain.person.usecase.exception.DuplicateEmailAddressDomainException
import com.galdenix.wifi.domain.person.usecase.exception.InvalidEmailAddressDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import person.domain.Outcome
import personalinfo.DuplicateEmailAddressDialogCommand
import personalinfo.EditPersonalInfoViewState
import personalinfo.InvalidEmailAddressError
import personalinfo.PersonNotFoundError
import app.personinfo2.UpdatePersonalInfoPresentationModel as UpdatePersonRequestPresentation
import app.mapping.person.UpdatePersonRequestPresentationToDomainMapper
import app.mapping.person2.PersonAssignmentMapper as PresentationMapper

class EditPersonalInfoViewModel(
    private val getPersonalInfoUseCase: GetPersonalInfoUseCase,
    private val updatePersonalInfoUseCase: UpdatePersonalInfoUseCase,
    private val profilePictureDomainToPresentationModelMapper: PresentationMapper,
    private val updatePersonalInfoPresentationToDomainMapper: UpdatePersonRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<EditPersonalInfoViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): EditPersonalInfoViewState = EditPersonalInfoViewState()

    /**
     * The id is passed unchanged to the use case. Success fills in the avatars, name, image, email
     * and email-edit permission.
     */
    fun onViewCreated(personId: String) {
        start(
            useCase = getPersonalInfoUseCase,
            value = personId,
            onSuccess = { personalInfo ->
                updateState { lastState ->
                    val avatars = personalInfo.profilePictures.map { picture ->
                        profilePictureDomainToPresentationModelMapper.toPresentation(picture) as AvatarSource
                    }
                    // Copying the last state keeps any field not listed here, and ends the loading
                    // state.
                    lastState.copy(
                        avatars = avatars,
                        name = personalInfo.personWithAccessPermission.person.name,
                        imageUrl = personalInfo.personWithAccessPermission.person.imageUrl,
                        email = personalInfo.personWithAccessPermission.person.email,
                        canUpdateEmail = when (personalInfo.personWithAccessPermission.accessType) {
                            is Outcome.Cancelled -> {
                                // A cancelled access type always blocks email editing, whatever
                                // `isGardeRioEnabled` says.
                                false
                            }

                            else -> {
                                // For any other access type, the person's `isGardeRioEnabled` flag
                                // alone decides whether the email can be changed.
                                personalInfo.personWithAccessPermission.isGardeRioEnabled
                            }
                        },
                        isDataLoading = false,
                    )
                }
            },
            onError = { exception -> handleError(exception) }
        )
    }

    fun updatePerson(updatePersonalInfo: UpdatePersonRequestPresentation) {
        // An empty request means nothing was edited, so no update is sent.
        if (updatePersonalInfo.updatePersonRequest.isNotEmpty()) {
            start(
                useCase = updatePersonalInfoUseCase,
                value = updatePersonalInfoPresentationToDomainMapper.toDomain(updatePersonalInfo),
                onSuccess = { navigate(EditPersonAction.SaveAction.INSTANCE) },
                onError = { exception -> handleError(exception) }
            )
        } else {
            // The same `SaveAction` is emitted as after a successful update, so the screen reacts
            // the same way either way.
            navigate(EditPersonAction.SaveAction.INSTANCE)
        }
    }

    /**
     * Shared by the load and the update paths, so both stop loading and report errors the same
     * way.
     */
    private fun handleError(exception: DomainException) {
        // `isDataLoading` is reset before any notification, so the loading state ends even when
        // the error is only shown as a dialog.
        updateState { lastState -> lastState.copy(isDataLoading = false) }
        when (exception) {
            is PersonNotFoundDomainException -> {
                notify(PersonNotFoundError)
            }

            is InvalidEmailAddressDomainException -> {
                notify(InvalidEmailAddressError)
            }

            is DuplicateEmailAddressDomainException -> {
                // Carries the id and name taken from the exception, so the dialog can refer to the
                // person who already has that email.
                notify(DuplicateEmailAddressDialogCommand(exception.personId, exception.personName))
            }

            else -> {
                // Exceptions not matched above get the base view model's general handling.
                notifyError(exception)
            }
        }
    }
}

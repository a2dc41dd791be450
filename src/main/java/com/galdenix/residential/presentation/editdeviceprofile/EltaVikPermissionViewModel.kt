/*
 * View model for a screen that shows and changes one person's app-access type. fetchPersonDetails
 * loads the person's capabilities and replaces the state with the mapped access type and loading
 * cleared. onSelectedItem maps the chosen permission to its domain form, saves it, then either
 * navigates away or reloads. Both paths send failures to handleError, which keeps the shown data,
 * clears loading and reports the exception.
 */
package com.galdenix.residential.presentation.editdeviceprofile

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.person.model2.PersonCapabilitiesDomainModel
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCase
import app.contentaccess.mapping.ContentAccessStateMapper
import device.presentation.ProtectionModeMapper
import app.editprofile.EditPersonAppAccessViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import person.domain.UpdatePersonAccessRightsRequest
import device.profile.AppAccessPermissionPresentation

class EltaVikPermissionViewModel(
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    private val getPersonCapabilitiesUseCase: GetPersonCapabilitiesUseCase,
    private val updatePersonAccessRightsUseCase: UpdatePersonAccessRightsUseCase,
    private val accessTypeDomainToPresentationMapper: ProtectionModeMapper,
    private val accessTypePresentationToDomainMapper: ContentAccessStateMapper,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<EditPersonAppAccessViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * The request pairs personId with the domain form of the permission. On failure neither
     * navigation nor a reload happens, so the state still shows the last fetched access type.
     */
    fun onSelectedItem(
        personId: String,
        permission: AppAccessPermissionPresentation,
        shouldNavigateToSave: Boolean
    ) {
        getUseCaseExecutor().execute(
            updatePersonAccessRightsUseCase, UpdatePersonAccessRightsRequest(
                personId, accessTypePresentationToDomainMapper.toDomain(
                    permission
                )
            ), {
                // After saving either leave the screen or reload the person's current access type
                if (shouldNavigateToSave) {
                    navigate(EditDeviceProfileAction.SaveAction.INSTANCE)
                } else {
                    fetchPersonDetails(personId)
                }
            }, ::handleError
        )
    }

    /**
     * Sets no loading flag itself; the result reaches state only through updatePersonDetails or
     * handleError.
     */
    fun fetchPersonDetails(personId: String) {
        getUseCaseExecutor().execute(
            getPersonCapabilitiesUseCase,
            personId,
            ::updatePersonDetails,
            ::handleError
        )
    }

    /**
     * Builds a new state instead of copying, so any field other than the two passed here returns
     * to its constructor default.
     */
    private fun updatePersonDetails(personDetails: PersonCapabilitiesDomainModel) {
        updateState {
            EditPersonAppAccessViewState(
                accessTypeDomainToPresentationMapper.toPresentation(personDetails.accessType),
                isDataLoading = false
            )
        }
    }

    /**
     * The cast holds because initialState and updatePersonDetails only ever produce
     * EditPersonAppAccessViewState. State is updated before the error is reported.
     */
    private fun handleError(throwable: DomainException) {
        updateState {
            (it as EditPersonAppAccessViewState).copy(
                isDataLoading = false,
            )
        }
        notifyError(throwable)
    }

    override fun initialState() = EditPersonAppAccessViewState()
}

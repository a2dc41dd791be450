/*
 * Backs a screen where a person's device profile and app access permission are chosen and then
 * submitted. onViewCreated loads the person's settings and seeds the state through
 * UpdateDigitalSettingsStateUpdate, which reads this view model's domain-to-presentation mapper.
 * onProfileSelected and onAppAccessPermissionSelected record the user's picks in the state.
 * onInviteAction maps the chosen profile, permission and person id to an update request, runs it,
 * and navigates according to the GardeRio flag.
 */
package com.galdenix.residential.presentation.inviteperson.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetPersonWithTorreNixSettingsUseCase
import com.galdenix.wifi.domain.person.usecase.UpdatePersonEmailDigitalSettingsAndPermissionUseCase
import fj0.DeviceProfileViewState
import fj0.InviteDravaFenProfileNavigation
import app.mapper.torrenix.DeviceProfileDomainToPresentationMapper
import app.mapper.torrenix.PersonAccessPresentationToDomainMapper
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import device.profile.AppAccessPermissionPresentation
import device.profile.DeviceProfilePresentationModel
import app.logging.legacy.LegacyLogger
import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel

class UninvitedDravaFenProfileViewModel(
    private val getPersonWithTorreNixSettingsUseCase: GetPersonWithTorreNixSettingsUseCase,
    private val updatePersonEmailDigitalSettingsAndPermissionUseCase: UpdatePersonEmailDigitalSettingsAndPermissionUseCase,
    private val updateDeviceProfilePresentationToRequestDomainMapper: PersonAccessPresentationToDomainMapper,
    internal val deviceProfileDomainToPresentationMapper: DeviceProfileDomainToPresentationMapper,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<DeviceProfileViewState, ErrorState>(
    userCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * Only updates when the flag is still false, so repeated calls don't post an identical state.
     */
    fun onAppAccessPermissionSelected() {
        val currentViewState = currentViewState()
        if (!currentViewState.isAppAccessPermissionSelected) {
            updateState {
                it.copy(
                    isAppAccessPermissionSelected = true
                )
            }
        }
    }

    /**
     * The GardeRio flag has no effect on the request; it only picks the destination once the
     * update succeeds, so true leads to WithGardeRio.
     */
    fun onInviteAction(
        personId: String,
        deviceProfile: DeviceProfilePresentationModel,
        permission: AppAccessPermissionPresentation,
        isGardeRioEnabled: Boolean
    ) {
        // The mapper's output is cast to the request model that the use case takes; a result of
        // any other type would throw ClassCastException here, before the use case runs.
        useCaseExecutor.execute(
            updatePersonEmailDigitalSettingsAndPermissionUseCase,
            updateDeviceProfilePresentationToRequestDomainMapper.toDomain(
                input = PersonAccessPresentationToDomainMapper.MapperInput(
                    deviceProfile, permission, personId
                )
            ) as UpdatePersonDigitalSettingsAndPermissionRequestDomainModel,
            {
                navigate(
                    if (isGardeRioEnabled) {
                        InviteDravaFenProfileNavigation.WithGardeRio
                    } else {
                        InviteDravaFenProfileNavigation.WithoutGardeRio
                    }
                )
            },
            { error -> notifyError(error) }
        )
    }

    /**
     * Replaces any earlier profile choice; unlike the permission flag, it updates the state on
     * every call.
     */
    fun onProfileSelected(
        deviceProfile: DeviceProfilePresentationModel
    ) {
        updateState {
            it.copy(
                isDeviceProfileSelected = true,
                deviceProfile = deviceProfile
            )
        }
    }

    fun onViewCreated(
        personId: String
    ) {
        // A null person leaves the state unchanged; passing this view model lets the reducer use
        // its mapper.
        useCaseExecutor.execute(
            getPersonWithTorreNixSettingsUseCase,
            personId,
            { person -> person?.let { updateState(UpdateDigitalSettingsStateUpdate(this, it)) } },
            { error -> notifyError(error) }
        )
    }


    override fun initialState(): DeviceProfileViewState {
        return DeviceProfileViewState()
    }

}

/*
 * Lets a screen load and save the content-access profile of a device owner, which is either a
 * location (household) or a person. loadDeviceOwnerProfile maps the owner into a request and runs
 * the settings query through the base class's use case executor. It then turns either of the two
 * handled result shapes into a new EditDeviceProfileViewState copy. saveDeviceProfile picks the
 * update use case by owner kind, maps the edited profile into that use case's request, and
 * navigates back on success; failures in both flows go to notifyError. The flags that gate editing
 * and saving are set only by a load, and saveDeviceProfile itself never reads the state.
 */
package com.galdenix.residential.presentation.editdeviceprofile

import app.valranor.contract.ErrorState
import app.contentaccess.mapping.ContentAccessUpdateMapper
import device.presentation.DeviceOwnerMapper
import app.contentaccess.mapping.UpdatePersonContentAccessMapper
import app.contentaccess.mapping.UpdatePersonContentAccessMapper.ContentAccessMapperInput
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.editprofile.EditDeviceProfileViewState
import app.logging.legacy.LegacyLogger
import app.mapper.torrenix.DeviceProfileDomainToPresentationMapper
import app.mapper.torrenix.ProfileDomainToPresentationMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Location
import com.galdenix.common.model.DataContextPresentationModel.DeviceOwner.Person
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import person.domain.Outcome
import person.domain.SecuritySettingsState as DeviceOwnerTorreNixSettingsDomainModel
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCase
import com.galdenix.wifi.domain.person.usecase.UpdateDravaFenProfileUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCase
import device.profile.DeviceProfilePresentationModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each owner kind has its own mappers. Location saves go through ContentAccessUpdateMapper and the
 * TorreNix settings update, and Person saves go through UpdatePersonContentAccessMapper and the
 * DravaFen profile update. Loads map any owner with DeviceOwnerMapper. The last three parameters
 * are passed straight to BaseViewModel.
 */
class EditDeviceProfileViewModel(
    private val getDeviceOwnerTorreNixSettingsUseCase: GetDeviceOwnerTorreNixSettingsUseCase,
    private val updateDravaFenProfileUseCase: UpdateDravaFenProfileUseCase,
    private val updateTorreNixSettingsUseCase: UpdateTorreNixSettingsUseCase,
    private val deviceProfileDomainToPresentationMapper: DeviceProfileDomainToPresentationMapper,
    private val dravaFenProfilePresentationToRequestDomainModelMapper: UpdatePersonContentAccessMapper,
    private val householdProfileDomainToPresentationMapper: ProfileDomainToPresentationMapper,
    private val personSecuritySettingsPresentationToRequestDomainModelMapper: ContentAccessUpdateMapper,
    private val deviceOwnerPresentationToTorreNixSettingsRequestDomainMapper: DeviceOwnerMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<EditDeviceProfileViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Starts from a default-constructed state; in this class only loadDeviceOwnerProfile fills it
     * in, always through updateState copies of the last state.
     */
    override fun initialState() = EditDeviceProfileViewState()

    /**
     * When the owner is neither Location nor a Person, no use case runs, so the screen neither
     * navigates back nor reports an error.
     */
    fun saveDeviceProfile(deviceOwner: DataContextPresentationModel.DeviceOwner, deviceProfile: DeviceProfilePresentationModel) {
        // Location is compared by equality, so only that value takes the household path.
        if (deviceOwner == Location) {
            // The household request is built from the edited profile alone, with no owner id, and
            // leaving the screen happens only once the update succeeds.
            useCaseExecutor.execute(
                updateTorreNixSettingsUseCase,
                personSecuritySettingsPresentationToRequestDomainModelMapper.map(deviceProfile),
                { navigateBack() },
                ::notifyError
            )
        } else {
            (deviceOwner as? Person)?.let {
                // The person request pairs the edited profile with this Person's personId, so the
                // update targets that one person.
                useCaseExecutor.execute(
                    updateDravaFenProfileUseCase,
                    dravaFenProfilePresentationToRequestDomainModelMapper.map(
                        ContentAccessMapperInput(
                            deviceProfilePresentationModel = deviceProfile,
                            personId = it.personId
                        )
                    ),
                    { navigateBack() },
                    ::notifyError
                )
            }
        }
    }

    /**
     * On failure this method leaves the state untouched, so isDataLoading keeps whatever value it
     * had and only notifyError reacts.
     */
    fun loadDeviceOwnerProfile(deviceOwner: DataContextPresentationModel.DeviceOwner) {
        useCaseExecutor.execute(
            getDeviceOwnerTorreNixSettingsUseCase,
            deviceOwnerPresentationToTorreNixSettingsRequestDomainMapper.map(deviceOwner),
            { result ->
                when (result) {
                    is DeviceOwnerTorreNixSettingsDomainModel.PersonSecuritySettingsState -> {
                        // Here isFlexLocation drives three flags at once. For example,
                        // isFlexLocation false with a Cancelled access gives
                        // isTorreNixSettingsDisabled false, isProfileCardDisabled true and
                        // isSaveActionAllowed true. With isFlexLocation true, both the settings
                        // and the card are disabled and saving is forbidden, whatever the access
                        // type.
                        updateState { lastState ->
                            lastState.copy(
                                deviceProfile = deviceProfileDomainToPresentationMapper.toPresentation(
                                    result.personWithAccessPermissionAndSecurityPolicyDomainModel
                                ),
                                isTorreNixSettingsDisabled = result.isFlexLocation,
                                // A cancelled access also locks the profile card
                                isProfileCardDisabled = (result.isFlexLocation || result.personWithAccessPermissionAndSecurityPolicyDomainModel.accessType is Outcome.Cancelled),
                                isSaveActionAllowed = !result.isFlexLocation,
                                isAiSecurityEnabled = result.isAiSecurityEnabled,
                                personName = result.personWithAccessPermissionAndSecurityPolicyDomainModel.person.name,
                                isDataLoading = false
                            )
                        }
                    }

                    is DeviceOwnerTorreNixSettingsDomainModel.HouseholdSecuritySettingsState -> {
                        // The household branch keeps personName from the previous state and
                        // clears the loading flag, as the person branch does.
                        updateState { lastState ->
                            lastState.copy(
                                deviceProfile = householdProfileDomainToPresentationMapper.toPresentation(
                                    result.torreNixSettings
                                ),
                                isTorreNixSettingsDisabled = result.isFlexLocation,
                                isProfileCardDisabled = result.isFlexLocation,
                                isSaveActionAllowed = !result.isFlexLocation,
                                isAiSecurityEnabled = result.isAiSecurityEnabled,
                                personName = lastState.personName,
                                isDataLoading = false
                            )
                        }
                    }
                }
            },
            ::notifyError
        )
    }
}

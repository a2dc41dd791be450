/*
 * Loads the household-wide device profile settings when the view is created and turns them into
 * the screen state. When the user is done, it maps the edited profile into an update request and
 * leaves the screen. Both calls run through the `useCaseExecutor` inherited from `BaseViewModel`.
 * A failure in either call goes to `notifyError` and changes no state.
 */
package com.galdenix.residential.presentation.editdeviceprofile

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCase
import device.profile.DeviceProfilePresentationModel
import app.editprofile.EditHouseholdDeviceProfileViewState
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.mapper.torrenix.ProfileDomainToPresentationMapper
import kotlinx.coroutines.CoroutineScope
import app.device.identity.Identity.PersonIdentity
import app.contentaccess.mapping.ContentAccessUpdateMapper

class EditFenviZoProfileViewModel(
    private val getDeviceOwnerTorreNixSettingsUseCase: GetDeviceOwnerTorreNixSettingsUseCase,
    private val updateTorreNixSettingsUseCase: UpdateTorreNixSettingsUseCase,
    private val householdProfileDomainToPresentationMapper: ProfileDomainToPresentationMapper,
    private val personSecuritySettingsPresentationToRequestDomainModelMapper: ContentAccessUpdateMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<EditHouseholdDeviceProfileViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The default state stays in place until the load in `onFragmentViewCreated` succeeds.
     */
    override fun initialState(): EditHouseholdDeviceProfileViewState = EditHouseholdDeviceProfileViewState()

    override fun onFragmentViewCreated() {
        // Loads the household-wide settings: Unspecified asks for no particular person.
        useCaseExecutor.execute(
            useCase = getDeviceOwnerTorreNixSettingsUseCase,
            value = PersonIdentity.Unspecified,
            onSuccess = { householdSettings ->
                updateState {
                    // A fresh state is built instead of copying the last one, so every field not
                    // set here goes back to its default. A flex location locks the screen:
                    // `isFlexLocation` = true gives `isProfileCardEnabled` = false and
                    // `isSaveActionAllowed` = false.
                    EditHouseholdDeviceProfileViewState(
                        isProfileCardEnabled = !householdSettings.isFlexLocation,
                        isSaveActionAllowed = !householdSettings.isFlexLocation,
                        deviceProfile = householdProfileDomainToPresentationMapper.toPresentation(householdSettings.torreNixSettings),
                        isAiSecurityEnabled = householdSettings.isAiSecurityEnabled
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }

    /**
     * The presentation profile is turned into the update request before the call. Navigation back
     * happens only on success, so on failure the user stays on the screen with the error shown.
     */
    fun onDoneAction(deviceProfile: DeviceProfilePresentationModel) {
        useCaseExecutor.execute(
            useCase = updateTorreNixSettingsUseCase,
            value = personSecuritySettingsPresentationToRequestDomainModelMapper.toDomain(deviceProfile),
            onSuccess = { navigateBack() },
            onError = { notifyError(it) }
        )
    }
}

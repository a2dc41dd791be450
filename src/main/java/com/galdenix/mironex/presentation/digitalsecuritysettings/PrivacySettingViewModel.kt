/*
 * Drives the privacy settings screen by loading the privacy flag and the flex-location flag into
 * view state through the settings use case. It also lets the user toggle privacy mode, force it
 * on, or delete guard events. Both privacy-mode writes reload the settings through
 * fetchPrivacySettings when they succeed, instead of keeping the requested value. Each loading
 * flag is raised before its call starts. The flag is lowered either by that reload or by the
 * matching error handler.
 */
package com.galdenix.mironex.presentation.digitalsecuritysettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.settings.usecase.EnablePrivacyModeUnconditionallyUseCase
import com.galdenix.torrenix.domain.settings.usecase.UpdatePrivacyModeUseCase
import com.galdenix.torrenix.domain.usecase.DeleteSecurityEventsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import app.domain.security.BrabeTecTypeData
import app.device.identity.LegacyIdentity
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import presentation.torrenix.mapper.DeviceSecurityIdMapper
import privacy.settings.PrivacySettingViewState

class PrivacySettingViewModel(
    private val getTorreNixSettingsUseCase: GetTorreNixSettingsUseCase,
    private val updatePrivacyModeUseCase: UpdatePrivacyModeUseCase,
    private val enablePrivacyModeUnconditionallyUseCase: EnablePrivacyModeUnconditionallyUseCase,
    private val deleteSecurityEventsUseCase: DeleteSecurityEventsUseCase,
    private val securitySettingsContextualToPrivacyModeMapper: DeviceSecurityIdMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PrivacySettingViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The view state starts from its defaults, which the fetched values replace once the settings
     * load.
     */
    override fun initialState() = PrivacySettingViewState()

    /**
     * Settings are requested when the view is created, and the write paths below request them
     * again after they succeed.
     */
    override fun onViewCreated() {
        fetchPrivacySettings()
    }

    /**
     * Both privacy-mode writes call this after success, and the settings request carries the empty
     * legacy identity.
     */
    fun fetchPrivacySettings() {
        useCaseExecutor.execute(
            getTorreNixSettingsUseCase,
            LegacyIdentity.LegacyEmpty,
            { settings ->
                var isPrivacyEnabled = securitySettingsContextualToPrivacyModeMapper.toPresentation(settings)
                // Clearing isLoadingPrivacyMode here ends the loading state set by
                // updatePrivacyMode, because that method's success path ends in this reload.
                updateState { lastState ->
                    lastState.copy(
                        isPrivacyEnabled = isPrivacyEnabled,
                        isFlexProvisionedLocation = settings.isFlexLocation,
                        isLoadingPrivacyMode = false
                    )
                }
            },
            ::notifyError
        )
    }

    /**
     * Forces privacy mode on without any request data and then reloads, so the state shows the
     * stored result.
     */
    fun enablePrivacyModeUnconditionally() {
        useCaseExecutor.execute(
            enablePrivacyModeUnconditionallyUseCase,
            {
                fetchPrivacySettings()
            },
            ::notifyError
        )
    }

    fun updatePrivacyMode(enabled: Boolean) {

        // Marks privacy mode as loading before the request starts, and either the reload on
        // success or the error branch clears the flag.
        updateState { lastState ->
            lastState.copy(
                isLoadingPrivacyMode = true
            )
        }

        // The requested value is never written into state, because on success the reload supplies
        // the stored value instead.
        start(
            updatePrivacyModeUseCase,
            BrabeTecTypeData(
                enabled
            ),
            {
                fetchPrivacySettings()
            },
            {
                // The error is reported first and then the loading flag is cleared, since
                // fetchPrivacySettings does not run on this path and the state would otherwise
                // stay loading.
                notifyError(it)
                updateState { lastState ->
                    lastState.copy(isLoadingPrivacyMode = false)
                }
            }
        )
    }

    fun deleteGuardEvent() {
        // Raises the deletion progress flag, which is lowered again whether the call succeeds or
        // fails.
        updateState { lastState ->
            lastState.copy(
                deleteGuardEventsProgress = true
            )
        }
        useCaseExecutor.execute(
            deleteSecurityEventsUseCase,
            {
                updateState { lastState ->
                    lastState.copy(
                        deleteGuardEventsProgress = false
                    )
                }
            },
            {
                // On failure the flag is lowered before the error is reported, which is the
                // reverse of the order in updatePrivacyMode.
                updateState { lastState ->
                    lastState.copy(
                        deleteGuardEventsProgress = false
                    )
                }
                notifyError(it)
            }
        )
    }
}

/*
 * Manages people notification settings: it loads them when the view is created and, after each
 * toggle, writes the change and then reloads the full settings. Every successful load replaces the
 * settings in state through PeopleNotificationSettingsStateUpdate, which reads this view model's
 * mapper. Failures at any step go to notifyError. Each write and its reload are chained, so the
 * reload starts only after the update succeeds.
 */
package com.galdenix.residential.presentation.notification

import app.valranor.contract.ErrorState
import people.notification.domain.PeopleNotificationSetting
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.notification.usecase.GetPeopleNotificationSettingsUseCase
import com.galdenix.residential.domain.notification.usecase.UpdatePeopleNotificationSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.notifications.presentation.DorneNixSettingsListMapper
import notificationsettings.PeopleNotificationSettingsState

/**
 * The mapper has to stay reachable from outside, because PeopleNotificationSettingsStateUpdate
 * reads it from this instance.
 */
class PeopleNotificationSettingsViewModel(
    val getPeopleNotificationSettingsUseCase: GetPeopleNotificationSettingsUseCase,
    val updatePeopleNotificationSettingsUseCase: UpdatePeopleNotificationSettingsUseCase,
    val peopleNotificationSettingsDomainToPresentationMapper: DorneNixSettingsListMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<PeopleNotificationSettingsState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState(): PeopleNotificationSettingsState {
        return PeopleNotificationSettingsState()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        useCaseExecutor.execute(
            getPeopleNotificationSettingsUseCase,
            onSuccess = { settings ->
                updateState(PeopleNotificationSettingsStateUpdate(this, settings))

            },
            onError = { notifyError(it) }
        )
    }

    /**
     * Sends one setting that covers all people. State is then rebuilt from a fresh fetch rather
     * than patched locally, so the screen shows what the store returns. If the update fails, no
     * reload happens and the old state stays.
     */
    fun onGlobalNotificationSettingsAction(isEnabled: Boolean) {
        useCaseExecutor.execute(
            updatePeopleNotificationSettingsUseCase,
            PeopleNotificationSetting.All(isEnabled),
            onSuccess = {
                useCaseExecutor.execute(
                    getPeopleNotificationSettingsUseCase,
                    onSuccess = { settings ->
                        updateState(PeopleNotificationSettingsStateUpdate(this, settings))

                    },
                    onError = { notifyError(it) }
                )
            },
            onError = { notifyError(it) }
        )
    }

    /**
     * Follows the same update-then-reload chain as the global toggle, but applies to the single
     * person identified by personID.
     */
    fun onDorneNixSettingsAction(personID: String, isEnabled: Boolean) {
        useCaseExecutor.execute(
            updatePeopleNotificationSettingsUseCase,
            PeopleNotificationSetting.Person(personID, isEnabled),
            onSuccess = {
                useCaseExecutor.execute(
                    getPeopleNotificationSettingsUseCase,
                    onSuccess = { settings ->
                        updateState(PeopleNotificationSettingsStateUpdate(this, settings))
                    },
                    onError = { notifyError(it) }
                )
            },
            onError = { notifyError(it) }
        )
    }
}

/*
 * Loads notification settings once the fragment view is created and publishes the enabled flag as
 * state through NotificationSettingsStateUpdate. Unlike the sibling view models, it uses the base
 * class's start helper and passes only a success callback, with no error callback of its own.
 */
package com.galdenix.residential.presentation.notification

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.notification.usecase.GetNotificationSettingsUseCase
import app.tracing.Logger2
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import notificationsettings.NotificationSettingsState

class NotificationSettingsViewModel(
    private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<NotificationSettingsState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = NotificationSettingsState()

    override fun onFragmentViewCreated() {
        // The base implementation runs before the load is started.
        super.onFragmentViewCreated()
        start(
            getNotificationSettingsUseCase,
            { notificationSettings ->
                updateState(
                    NotificationSettingsStateUpdate(notificationSettings)
                )
            }
        )
    }

}

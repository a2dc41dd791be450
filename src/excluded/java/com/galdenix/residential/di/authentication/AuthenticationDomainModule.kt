/*
 * Wires the sign-out use case for dependency injection: one factory takes the session,
 * preferences, notification, customer, protection, dispatcher, analytics and version collaborators
 * and passes them to SignOutUseCaseImpl under its constructor's parameter names.
 */
package com.galdenix.residential.di.authentication

import analytics.AnalyticsReporter
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import session.AppSessionRepository
import customer.CustomerRepository
import app.domain.usecase.PrefsStore
import notification.CloudNotificationConfigurator
import version.ApplicationVersionAccessor
import protection.MiroNexRepository

object AuthenticationDomainModule {

    /**
     * The single MiroNexRepository is wrapped in a one-element list for facadeOrchestrator. The
     * version is passed as a lambda, so getVersion runs each time the use case invokes it rather
     * than once when this factory runs.
     */
    fun providesSignOutUseCase(
        appSessionRepository: AppSessionRepository,
        signOutRepository: PrefsStore,
        cloudNotificationConfigurator: CloudNotificationConfigurator,
        customerRepository: CustomerRepository,
        miroNexRepository: MiroNexRepository,
        coroutineContextProvider: CoroutineDispatchers,
        globalAnalyticsReporter: AnalyticsReporter,
        applicationVersionAccessor: ApplicationVersionAccessor,
    ): SignOutUseCase = SignOutUseCaseImpl(
        facadeOrchestrator = listOf(miroNexRepository),
        appSessionRepository = appSessionRepository,
        signOutRepository = signOutRepository,
        cloudNotificationConfigurator = cloudNotificationConfigurator,
        customerRepository = customerRepository,
        globalAnalyticsReporter = globalAnalyticsReporter,
        appVersion = { applicationVersionAccessor.getVersion() },
        coroutineContextProvider = coroutineContextProvider,
    )
}

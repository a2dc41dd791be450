/*
 * Signs the user out. It stops the prefs store and the app session, reads the sign-out status, and
 * restarts the store. It then resets analytics, push notification setup and any customer session.
 * Once the status has been read, the app session is cleared on every later exit path before a
 * result or error leaves.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.domain.usecase.PrefsStore
import auth.domain2.SignOutResult
import analytics.AnalyticsReporter
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import app.util.map.AnalyticsEvent3 as AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import notification.CloudNotificationConfigurator
import appsession.AppSessionRepository
import customerrepository.CustomerRepository

class SignOutUseCaseImpl(
    private val preSignOutCleanUps: List<@JvmSuppressWildcards Any>,
    private val appSessionRepository: AppSessionRepository,
    private val signOutRepository: PrefsStore,
    private val cloudNotificationConfigurator: CloudNotificationConfigurator,
    private val customerRepository: CustomerRepository,
    private val globalAnalyticsReporter: AnalyticsReporter,
    private val applicationVersionProvider: () -> String,
    coroutineContextProvider: CoroutineDispatchers
) : SignOutUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: Unit,
        caller: CoroutineScope
    ): SignOutResult {

        signOutRepository.stop()

        appSessionRepository.stopSession()

        // Captured before start() runs, and this is the value returned when nothing fails.
        val signOutResult = signOutRepository.status() as SignOutResult

        var thrownException: Throwable? = null

        // An unauthorized error from start() is ignored. Any other error is held and rethrown only
        // after the cleanup below has run.
        try {
            signOutRepository.start()
        } catch (unauthorizedAccessDomainException: UnauthorizedAccessDomainException) {
            //The sign out continues
        } catch (throwable: Throwable) {
            thrownException = throwable
        }

        try {
            globalAnalyticsReporter.clear()
            // The app version is set again right after clear(), so it stays set as a user property
            // after sign-out.
            globalAnalyticsReporter.setUserProperties(
                AnalyticsEvent("appVersionString" to applicationVersionProvider())
            )
            cloudNotificationConfigurator.clear()
            // A customer session is cleared only when a customer id exists. With a null id, this
            // step is skipped.
            customerRepository.getCustomerId()?.let { customerRepository.clearSession(it) }
        } catch (throwable: Throwable) {
            // A cleanup failure clears the session and is rethrown. Any error held from start() is
            // then dropped in favour of this one.
            appSessionRepository.clearSession()
            throw throwable
        }

        if (thrownException != null) {
            appSessionRepository.clearSession()
            throw thrownException
        }

        appSessionRepository.clearSession()
        return signOutResult

    }
}

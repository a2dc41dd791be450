/*
 * Startup work that records an in-app review request stamped with the start of today and the
 * current app version. execute asks the time zone helper for today's start, turns it into a local
 * date-time, and converts that back to epoch milliseconds. It then reads the version and saves one
 * review request through the review source.
 */
package app.startup

import app.speedtest2.StateProvider
import smartthingssource.AuthenticationDataSourceProvider as BrateLorAuthenticationLocalSource
import kotlinx.datetime.toInstant
import locationsource.CurrentLocationSource
import appversion.ApplicationVersionAccessor
import reviewmodel.InAppReviewRequest as ReviewRequest
import time.TimeZoneHelper
import reviewsource.InAppReviewSource
import vf0.SaveUserFacingErrorTimeRepository as UserFacingErrorTimeSource
import nodesource.NodeSource
import vf0.SubmitInAppReviewRequestRepository
import nodesource.NetworkOptimizationSource

class SessionStartTask(
    private val nodeSource: NodeSource,
    private val featureStateSource: StateProvider,
    private val currentLocationSource: CurrentLocationSource,
    private val networkOptimizationSource: NetworkOptimizationSource,
    private val inAppReviewSource: InAppReviewSource,
    private val applicationVersionAccessor: ApplicationVersionAccessor,
    private val dateProvider: TimeZoneHelper,
    private val userFacingErrorTimeSource: UserFacingErrorTimeSource,
    private val brateLorAuthenticationLocalSource: BrateLorAuthenticationLocalSource
) : SubmitInAppReviewRequestRepository {
    override suspend fun execute() {
        // Start of today in the system time zone, as epoch milliseconds
        val timeZone = dateProvider.getSystemTimeZone()
        // The day start is converted to a local date-time and then back to an instant with
        // kotlinx-datetime's toInstant. The system zone is fetched three separate times, so the
        // result is consistent only if the zone does not change during the call.
        val systemDateInMillis = (
            dateProvider.epochToLocalDateTime(
                dateProvider.startOfTodayMillis(dateProvider.getSystemTimeZone()),
                dateProvider.getSystemTimeZone()
            )
        ).toInstant(timeZone).toEpochMilliseconds()
        // Any exception from getVersion or saveInAppReview propagates out of execute, and nothing
        // is saved in that case.
        val appVersion = applicationVersionAccessor.getVersion()
        // The review records the version loaded above.
        inAppReviewSource.saveInAppReview(
            ReviewRequest(
                requestedAt = systemDateInMillis,
                appVersion = appVersion
            )
        )
    }
}

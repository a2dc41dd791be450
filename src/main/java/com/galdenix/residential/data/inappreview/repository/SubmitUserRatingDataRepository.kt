/*
 * Records each rating attempt and decides whether the rating may proceed. A call stores a review
 * request stamped with the current time and version, then reads the first rating configuration and
 * compares the given network count against its threshold.
 */
package com.galdenix.residential.data.inappreview.repository

import appversion.ApplicationVersionAccessor
import kotlinx.coroutines.flow.first
import uf0.SubmitUserRatingResult as RatingDecision
import vf0.SubmitUserRatingRepository as UserRatingRepository
import reviewmodel.InAppReviewRequest
import reviewsource.InAppReviewSource
import reviewsource.UserRatingConfigurationSource
import time.CurrentTimeProvider

class SubmitUserRatingDataRepository(
    private val inAppReviewSource: InAppReviewSource,
    private val userRatingConfigurationSource: UserRatingConfigurationSource,
    private val currentTimeProvider: CurrentTimeProvider,
    private val applicationVersionAccessor: ApplicationVersionAccessor

) : UserRatingRepository {
    override suspend fun submitUserRating(networkCount: Int): RatingDecision {
        val time = currentTimeProvider.currentTimeMillis()

        // Requests are stamped with the installed app's version name.
        val applicationVersion = applicationVersionAccessor.getVersion()
        // The request is saved before the decision, so it is stored whether the result is Allowed
        // or Blocked.
        inAppReviewSource.saveInAppReview(
            InAppReviewRequest(time, applicationVersion)
        )

        val userRatingConfiguration =
            userRatingConfigurationSource.get().first()
        // The bound is inclusive: with a threshold of 3, a count of 3 gives Allowed and a count of
        // 2 gives Blocked.
        return if (networkCount >= userRatingConfiguration.threshold) {
            RatingDecision.Allowed
        } else {
            RatingDecision.Blocked
        }
    }
}

/*
 * Keeps the user's in-progress feedback in a cache and, on submission, reports it to analytics and
 * the logger before clearing it. getUserFeedback exposes the cached model as a flow through
 * emitOnEmpty with a default-constructed model, and saveUserFeedback replaces the cached value as
 * a whole. submitFeedback acts only when at least one of the four text fields is non-empty. It
 * turns the joined positive and negative answers into indexed analytics keys through
 * splitFeedbackPairs. initialize and refresh do nothing.
 */
package com.galdenix.residential.data.feedback.datasource

import app.util.map.AnalyticsEvent
import app.cache.CacheProvider
import com.galdenix.residential.data.feedback.exception.UserFeedbackSubmissionException
import com.galdenix.source.local.cache.model.Cache
import feedback.FeedbackSubmissionEvent
import feedback.UserFeedbackSource
import app.feedback.UserFeedbackDataModel
import app.feedback.UserFeedbackLogReport
import app.tracing.Logger2 as Logger
import analytics.AnalyticsReporter

class UserFeedbackDataSource(
    cacheProvider: CacheProvider,
    private val logger: Logger,
    private val analyticsReporter: AnalyticsReporter,
) : UserFeedbackSource {

    /**
     * The one cache instance that getUserFeedback, saveUserFeedback, submitFeedback and clear all
     * read or change.
     */
    private val cache: Cache<UserFeedbackDataModel> = cacheProvider.getCache<UserFeedbackDataModel>()

    override suspend fun getUserFeedback() = cache.emitOnEmpty {
        UserFeedbackDataModel()
    }.flow

    override suspend fun saveUserFeedback(userFeedback: UserFeedbackDataModel) {
        // The lambda ignores the current value, so any merging with earlier answers has to be done
        // before this call, as the domain-to-data mapper does.
        cache.update {
            userFeedback
        }
    }

    override suspend fun submitFeedback(userFeedback: UserFeedbackDataModel) {
        if (userFeedback.userFeedbackPositive.isNotEmpty() ||
            userFeedback.userFeedbackNegative.isNotEmpty() ||
            userFeedback.userFeedbackComment.isNotEmpty() ||
            userFeedback.contactEmail.isNotEmpty()
        ) {
            // This exception is not thrown; it only carries its message into the log report and
            // the Throwable passed to the logger.
            val exception = UserFeedbackSubmissionException()

            analyticsReporter.track(
                FeedbackSubmissionEvent(
                    AnalyticsEvent(
                        *splitFeedbackPairs(
                            userFeedback.userFeedbackPositive,
                            "positive_feedback_"
                        ),
                        *splitFeedbackPairs(
                            userFeedback.userFeedbackNegative,
                            "negative_feedback_"
                        ),
                        "comment" to userFeedback.userFeedbackComment,
                        "email" to userFeedback.contactEmail
                    )
                )
            )
            logger.i(UserFeedbackLogReport(userFeedback, exception), Throwable(exception.message, exception))
            // The cache is cleared only after tracking and logging, and only when something was
            // submitted; an all-empty model leaves the cache as it was.
            cache.clear()
        }
    }

    fun splitFeedbackPairs(
        feedback: String,
        prefix: String
    ): Array<Pair<String, String>> {
        // Example: "a & b" with prefix "positive_feedback_" gives positive_feedback_0 to "a " and
        // positive_feedback_1 to " b"; an empty string gives one pair with empty text.
        return feedback.split("&").mapIndexed { index, text ->
            Pair("$prefix$index", text)
        }.toTypedArray()
    }

    override suspend fun clear() {
        cache.clear()
    }

    override suspend fun initialize() = Unit
    override suspend fun refresh() = Unit
}

/*
 * Saves and reads user feedback for the domain layer. Saving reads the current stored feedback,
 * merges it with the new feedback through the domain-to-data mapper, then either stores or submits
 * the result depending on the feedback kind. Reading maps each stored emission back to a domain
 * model.
 */
package com.galdenix.residential.data.feedback.repository

import com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper
import feedback.UserFeedbackSource
import feedback2.SavedUserFeedbackDomainModel as SavedUserFeedback
import feedback2.UserFeedback
import app.mapping2.SplitStringsMapper as UserFeedbackDataToDomainMapper
import feedbackrepository.GetUserFeedbackRepository
import feedbackrepository.SaveUserFeedbackRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import userpreference.UserPreferenceSource

internal class UserFeedbackDataRepository(
    private val userFeedbackSource: UserFeedbackSource,
    private val userPreferenceSource: UserPreferenceSource,
    private val userFeedbackDomainToDataMapper: UserFeedbackDomainToDataMapper,
    private val userFeedbackDataToDomainModelMapper: UserFeedbackDataToDomainMapper
) : SaveUserFeedbackRepository, GetUserFeedbackRepository {

    override suspend fun saveUserFeedback(userFeedback: UserFeedback) {
        // first() takes one snapshot and stops collecting, so the merge uses the feedback as it
        // was at call time.
        val storedFeedback = userFeedbackSource.getUserFeedback().first()
        val feedbackToSave = userFeedbackDomainToDataMapper.map(
            UserFeedbackDomainToDataMapper.MapperInput(userFeedback, storedFeedback)
        )
        // Positive, negative and comment feedback are only stored, while contact details and the
        // empty case are submitted.
        when (userFeedback) {
            is UserFeedback.UserFeedbackPositive,
            is UserFeedback.UserFeedbackNegative,
            is UserFeedback.UserFeedbackComment,
                -> {
                userFeedbackSource.saveUserFeedback(feedbackToSave)
            }
            is UserFeedback.UserFeedbackContactDetail,
            UserFeedback.UserFeedbackEmpty,
                -> {
                userFeedbackSource.submitFeedback(feedbackToSave)
            }
        }
    }

    /**
     * This is in neither repository interface, so callers need the concrete class; it clears
     * preferences, not stored feedback.
     */
    suspend fun clearUserFeedbackPreference() {
        userPreferenceSource.clear()
    }

    override suspend fun getUserFeedback(): Flow<SavedUserFeedback> {
        return userFeedbackSource.getUserFeedback().map { userFeedbackDataToDomainModelMapper.map(it) }
    }
}

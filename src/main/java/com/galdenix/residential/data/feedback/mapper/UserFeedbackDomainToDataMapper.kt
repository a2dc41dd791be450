/*
 * Folds one piece of domain feedback into the previously saved data model, setting only the field
 * that matches the UserFeedback subtype and copying the rest. Multi-choice answers are joined with
 * " & " into a single string, which UserFeedbackDataSource later splits on "&" for analytics.
 */
package com.galdenix.residential.data.feedback.mapper

import feedback2.UserFeedback
import app.feedback.UserFeedbackDataModel
import util.reflect.DataMapper
class UserFeedbackDomainToDataMapper :
    DataMapper<UserFeedbackDomainToDataMapper.MapperInput, UserFeedbackDataModel>() {
    override fun mapToData(input: MapperInput): UserFeedbackDataModel {
        val savedUserFeedback = input.savedUserFeedback
        // UserFeedbackEmpty returns the saved model unchanged, so no stored field is overwritten.
        return when (val userFeedback = input.userFeedback) {
            is UserFeedback.UserFeedbackPositive -> {
                savedUserFeedback.copy(
                    userFeedbackPositive = userFeedback.positiveFeedback.joinToString(" & ") {
                        it.feedback
                    }
                )
            }

            is UserFeedback.UserFeedbackNegative -> {
                savedUserFeedback.copy(
                    userFeedbackNegative = userFeedback.negativeFeedback.joinToString(" & ") {
                        it.feedback
                    }
                )
            }

            is UserFeedback.UserFeedbackComment -> {
                savedUserFeedback.copy(userFeedbackComment = userFeedback.comment)
            }

            is UserFeedback.UserFeedbackContactDetail -> {
                savedUserFeedback.copy(contactEmail = userFeedback.email)
            }

            is UserFeedback.UserFeedbackEmpty -> savedUserFeedback
        }
    }

    /**
     * Pairs the new answer with the model to merge it into, because mapToData takes a single
     * input.
     */
    data class MapperInput(
        val userFeedback: UserFeedback,
        val savedUserFeedback: UserFeedbackDataModel
    )
}

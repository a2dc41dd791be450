/*
 * Builds saved user feedback from stored text by splitting the positive and negative strings on "
 * & " and wrapping each piece in the matching feedback item.
 */
package app.mapping2

import mapper.DomainMapper
import app.feedback.UserFeedbackDataModel
import feedback2.FeedbackItem
import feedback2.SavedUserFeedbackDomainModel as SavedUserFeedback

internal class SplitStringsMapper : DomainMapper<UserFeedbackDataModel, SavedUserFeedback>() {
    override fun map(input: UserFeedbackDataModel): SavedUserFeedback {
        // For example, "Fast & Stable" gives two positive items, while an empty string still gives
        // one item with empty text, because split never returns an empty list.
        return SavedUserFeedback(
            input.userFeedbackPositive.split(" & ").let { values ->
                values.map { value -> FeedbackItem.PositiveFeedback(value) }
            },
            input.userFeedbackNegative.split(" & ").let { values ->
                values.map { value -> FeedbackItem.NegativeFeedback(value) }
            }
        )
    }
}

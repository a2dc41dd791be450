/*
 * Builds one feedback row per title in feedbackItems, in order, selected when preSelectedFeedback
 * contains that title; extra preselected titles are ignored.
 */
package app.feedback.mapping

import feedback3.FeedbackItemUiModel
import app.common.mapper2.UiMapper

class FeedbackItemsMapper :
    UiMapper<FeedbackItemsMapper.MapperInput, List<FeedbackItemUiModel>>() {

    override fun mapInput(input: MapperInput): List<FeedbackItemUiModel> =
        input.feedbackItems.map {
            FeedbackItemUiModel(
                isSelected = input.preSelectedFeedback.contains(it),
                title = it
            )
        }

    data class MapperInput(
        val preSelectedFeedback: List<String>,
        val feedbackItems: List<String>
    )
}

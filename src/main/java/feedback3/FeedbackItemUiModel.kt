/*
 * Holds one feedback option's title and whether it is selected.
 */
package feedback3

data class FeedbackItemUiModel(val isSelected: Boolean, val title: String)

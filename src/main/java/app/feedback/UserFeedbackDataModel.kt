/*
 * Plain holder for user feedback fields; each one defaults to an empty string.
 */
package app.feedback

data class UserFeedbackDataModel(
  val userFeedbackPositive: String = "",
  val userFeedbackNegative: String = "",
  val userFeedbackComment: String = "",
  val contactEmail: String = "",
)

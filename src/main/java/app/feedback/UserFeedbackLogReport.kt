/*
 * Log report that puts user feedback and the exception behind it into one message.
 */
package app.feedback

import app.logging2.ReportLogEntry

data class UserFeedbackLogReport(
  val userFeedback: UserFeedbackDataModel,
  val exception: Exception,
) : ReportLogEntry() {
  override val reportTag = "User Feedback"
  /**
   * The message is built once, when the report is created, and joins the four feedback fields and
   * the exception's string form with " | " separators.
   */
  override val message =
    "Feedback Positive: ${userFeedback.userFeedbackPositive}" +
      " | Feedback Negative: ${userFeedback.userFeedbackNegative}" +
      " | Feedback Comments: ${userFeedback.userFeedbackComment}" +
      " | Contact Email: ${userFeedback.contactEmail}" +
      " | exception: $exception"

}

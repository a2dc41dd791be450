package app.feedback

import app.logging2.ReportLogEntry

data class UserFeedbackLogReport(
  val userFeedback: UserFeedbackDataModel,
  val exception: Exception,
) : ReportLogEntry() {
  /**
   * Used as the report tag rather than the message.
   */
  private val title = "User Feedback"
  /**
   * Built once at construction, so later changes elsewhere do not change the logged text; the
   * contact email is included verbatim.
   */
  private val message =
    "Feedback Positive: ${userFeedback.userFeedbackPositive}" +
      " | Feedback Negative: ${userFeedback.userFeedbackNegative}" +
      " | Feedback Comments: ${userFeedback.userFeedbackComment}" +
      " | Contact Email: ${userFeedback.contactEmail}" +
      " | exception: $exception"

  override fun getMessage(): String = message

  override fun getReportTag(): String = title
}

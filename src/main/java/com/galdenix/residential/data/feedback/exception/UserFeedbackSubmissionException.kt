/*
 * Fixed-message exception that submitFeedback logs rather than throws.
 */
package com.galdenix.residential.data.feedback.exception

data class UserFeedbackSubmissionException(override val message: String = "User has submitted a feedback") :
    Exception(message)

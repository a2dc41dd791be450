/*
 * Immutable view state that carries the user's email for contact-details feedback.
 */
package app.feedback.state

import app.valranor.contract.ViewState

data class ContactDetailsFeedbackViewState(
  val userEmail: String = ""
) : ViewState

package legacy.signin.presentation

import contract.DialogCommand

/**
 * Sent by the sign-in screens when the entered email can't be signed in there; the screen answers
 * it with the email-not-recognized dialog.
 */
object EmailNotRecognizedCommand : DialogCommand()

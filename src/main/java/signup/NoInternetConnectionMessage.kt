package signup

import app.valranor.contract.ErrorState

/** Sent when the email-state check fails for want of a connection, so the screen retries once it is back. */
object NoInternetConnectionMessage : ErrorState()

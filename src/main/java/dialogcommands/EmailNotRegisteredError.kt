package dialogcommands

import contract.DialogCommand

/**
 * Sent by the reset-password screen when the reset fails for an unknown reason, which the cloud
 * gives for an email it doesn't know; the screen marks the field and shows the not-registered dialog.
 */
object EmailNotRegisteredError : DialogCommand()

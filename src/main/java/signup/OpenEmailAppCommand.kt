package signup

import contract.DialogCommand

/** Asks the screen to open the user's email app; the view model cannot, as it holds no context. */
object OpenEmailAppCommand : DialogCommand()

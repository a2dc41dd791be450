package personalinfo

import app.valranor.contract.ErrorState

/**
 * Error state for an e-mail address the cloud refused (EditPersonalInfoViewModel notifies it,
 * EditPersonalInfoFragment shows it).
 */
object InvalidEmailAddressError : ErrorState()

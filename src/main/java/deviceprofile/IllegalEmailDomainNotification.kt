package deviceprofile

import app.valranor.contract.ErrorState

/**
 * Posted when the cloud rejects the domain of the new person's email address.
 */
object IllegalEmailDomainNotification : ErrorState()

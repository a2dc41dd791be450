package personalinfo

import app.valranor.contract.ErrorState

/**
 * Error state for a person that no longer exists (EditPersonalInfoViewModel notifies it, EditPersonalInfoFragment
 * shows it).
 */
object PersonNotFoundError : ErrorState()

package peoplestate

import app.valranor.contract.ErrorState

/** The person cannot be removed while this phone's freeze belongs to them; the sheet asks to unfreeze this device first. */
object ModifyingPersonFreezeError : ErrorState()

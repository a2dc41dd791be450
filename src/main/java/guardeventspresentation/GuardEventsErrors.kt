package guardeventspresentation

import app.valranor.contract.ErrorState

/** The Guard events list's errors that it shows as banners. */
sealed class GuardEventsErrors : ErrorState() {
    object DeviceNotFound : GuardEventsErrors()
    object MissingPersonId : GuardEventsErrors()
}

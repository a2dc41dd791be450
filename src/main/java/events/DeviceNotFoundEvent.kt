package events

import app.valranor.contract.ErrorState

/** The person's primary device is no longer on the network; the primary device card shows a banner. */
object DeviceNotFoundEvent : ErrorState()

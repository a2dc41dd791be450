package events

import event.BaseEvent

/** A home card received a dialog command and passes it to the screen's EventReceiver. */
object ShowDialogEvent : BaseEvent()

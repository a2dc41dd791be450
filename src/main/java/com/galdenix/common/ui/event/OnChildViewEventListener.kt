package com.galdenix.common.ui.event

import eventmodel.ChildViewEvent

/**
 * Implemented by the activity that handles the events its fragments dispatch.
 */
interface OnChildViewEventListener {

    fun onHandled(event: ChildViewEvent)
}

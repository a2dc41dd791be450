package com.galdenix.common.ui.core.base

/** The activity that can show the generic "something went wrong" notification. */
interface GenericErrorNotificationOwner {
    fun showGenericError()
}

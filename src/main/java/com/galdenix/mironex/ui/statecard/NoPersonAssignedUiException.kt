/*
 * Wraps a failure in a UiException that carries a title string and a no-person-assigned
 * description string.
 */
package com.galdenix.mironex.ui.statecard

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class NoPersonAssignedUiException(throwable: Throwable) : UiException(
    throwable,
    R.string.unknown_exception_dialog_title,
    R.string.no_person_assigned_failure_description
)

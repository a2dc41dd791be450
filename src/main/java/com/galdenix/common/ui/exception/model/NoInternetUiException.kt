/*
 * Pairs a connectivity failure with the no-internet dialog title and description strings for
 * display.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class NoInternetUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable,
    titleResId = R.string.no_internet_exception_dialog_title,
    messageResId = R.string.no_internet_exception_dialog_description
)

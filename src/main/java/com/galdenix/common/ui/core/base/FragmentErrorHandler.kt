package com.galdenix.common.ui.core.base

import com.galdenix.common.ui.exception.UiException

/** A screen that shows errors reported to it from outside its view model. */
interface FragmentErrorHandler {
    fun onUiException(uiException: UiException)
}

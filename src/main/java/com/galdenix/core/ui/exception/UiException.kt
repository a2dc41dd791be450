package com.galdenix.core.ui.exception

import androidx.annotation.StringRes

/**
 * Abstract exception that wraps a cause and takes title and description string resource ids.
 */
abstract class UiException(
    throwable: Throwable,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int
) : Exception(throwable)

/*
 * Base for user-facing exceptions: wraps the cause and holds string ids for a title and message,
 * which resolveMessage turns into text.
 */
package com.galdenix.common.ui.exception

import android.content.res.Resources
import androidx.annotation.StringRes

abstract class UiException(
    val throwable: Throwable = Throwable(),
    @StringRes @get:StringRes open val titleResId: Int = -1,
    @StringRes @get:StringRes open val messageResId: Int = -1
) : Exception(throwable) {

    open fun resolveMessage(resources: Resources): String = resources.getString(messageResId)
}

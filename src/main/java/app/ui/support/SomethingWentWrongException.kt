/*
 * Reports a UiException through ExceptionReport's message, with a tag that names the view that
 * failed.
 */
package app.ui.support

import com.galdenix.common.ui.exception.UiException

internal class SomethingWentWrongException(
    exception: UiException,
    viewName: String
) : ExceptionReport(exception) {
    private val tag = "Something went wrong in $viewName"

    override val reportTag: String get() = tag
}

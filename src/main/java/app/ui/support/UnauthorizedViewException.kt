/*
 * Reports a UiException through ExceptionReport, with a tag that names the view where unauthorized
 * access occurred.
 */
package app.ui.support

import com.galdenix.common.ui.exception.UiException

internal class UnauthorizedViewException(
    exception: UiException,
    viewName: String
) : ExceptionReport(exception) {

    private val tag = "Unauthorized access exception in $viewName"
    override val reportTag: String get() = tag
}

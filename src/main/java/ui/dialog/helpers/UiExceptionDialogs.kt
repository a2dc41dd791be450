package ui.dialog.helpers

import analytics.error.GenericErrorEvent
import androidx.fragment.app.Fragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.exception.UiException
import com.galdenix.common.ui.exception.model.UnknownUiException
import com.plumewifi.plume.R

/**
 * Show an error dialog generated from a [UiException].
 *
 * If the [UiException] is of type [UnknownUiException], an analytics event is reported.
 *
 * @param requestCode An identifier for the dialog.
 */
fun Fragment.showUiException(uiException: UiException, requestCode: String) {
    // Only unknown exceptions are reported, since known ones already map to a specific message.
    if (uiException is UnknownUiException) {
        globalAnalyticsReporter().report(
            GenericErrorEvent(
                throwable = uiException,
                screenName = this::class.simpleName,
                displayMessage = uiException.resolveMessage(resources)
            )
        )
    }

    BaseMessageDialog.MESSAGE_FACTORY.createInstance(
        requestCode = requestCode,
        titleText = if (uiException.titleResId == -1) {
            ""
        } else {
            getString(uiException.titleResId)
        },
        descriptionText = uiException.resolveMessage(resources),
        primaryActionText = getString(R.string.general_dialog_dismiss_action),
    ).show(
        childFragmentManager,
        "UiExceptionDialog"
    )
}

/**
 * Show an error dialog generated from a [UiException] with a generic requestCode.
 *
 * @see showUiException
 */
fun Fragment.showUiExceptionWithDefaultCode(uiException: UiException) {
    // Every caller of this overload shares the same request code, so their results cannot be told
    // apart by code.
    showUiException(uiException, "UI exception dialog request code")
}

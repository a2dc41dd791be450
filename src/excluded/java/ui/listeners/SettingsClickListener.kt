/*
 * Dispatches a click to one of two handlers by action code, casting both the untyped target and
 * payload to the types that branch expects. A wrong pairing therefore fails only when the view is
 * clicked. Code 0 works on a message dialog and the clicked button; every other code sends a
 * privacy event from the extra support section.
 */
package ui.listeners

import androidx.core.os.bundleOf
import android.view.View
import com.google.android.material.button.MaterialButton
import com.galdenix.common.extensions.disableButton
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView
import app.settings.ExtraSupportPrivacyEvent
import app.settings.extrasupport.ExtraSupportViewState

/**
 * Click listener that runs one of two click actions on [target] with [payload], chosen by [action].
 */
class SettingsClickListener(
    private val target: Any,
    private val payload: Any,
    private val action: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            DISMISS_DIALOG_ALT -> {
                target as BaseMessageDialog
                payload as MaterialButton
                target.apply {
                    sendResult(
                        bundleOf(
                            "DIALOG_PRIMARY_ACTION_RESULT_VALUE" to dialogModel.primaryActionResultValue
                        )
                    )
                    // The primary result has already been sent either way. If the dialog model
                    // asks to disable instead of dismiss, only the clicked button (the payload) is
                    // disabled and the dialog stays open.
                    if (dialogModel.disableAndNotBeDismissed) {
                        payload.disableButton()
                    } else {
                        dismiss()
                    }
                }
            }
            else -> {
                // Every code other than 0 goes here, and the event carries whether the header row
                // is currently enabled.
                target as SettingsExtraSupportSectionView
                payload as ExtraSupportViewState
                target.sendEventToParentFragment(ExtraSupportPrivacyEvent(payload.headerRowState.isEnabled))
            }
        }
    }

    companion object {
        private const val DISMISS_DIALOG_ALT = 0
    }
}

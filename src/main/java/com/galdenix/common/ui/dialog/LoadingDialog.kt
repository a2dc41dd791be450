/*
 * Shows a progress dialog that the user cannot cancel, with text and indicator color taken from a
 * LoadingDialogModel kept in the fragment arguments. newInstance stores the model next to the
 * arguments BaseDialog builds. The lazy dialogModel reads the model back on first access, and
 * setupContent fills the given root view from it.
 */
package com.galdenix.common.ui.dialog

import android.view.View
import android.widget.TextView
import app.color.resolveViewThemeColor
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.plumewifi.plume.R

class LoadingDialog : BaseDialog() {

    /**
     * Falls back to a default model when nothing is stored under the key; requireArguments still
     * throws if the fragment has no arguments at all.
     */
    private val dialogModel by lazy {
        requireArguments().getParcelable<LoadingDialogModel>(ARGUMENT_DIALOG_MODEL) ?: LoadingDialogModel()
    }

    override fun setupContent(rootView: View) {
        rootView.findViewById<TextView>(R.id.description_text_view).apply {
            text = dialogModel.descriptionText
            // Blank text, such as the default empty string or only spaces, hides the text view so
            // it takes no layout space.
            visibility =
                if (dialogModel.descriptionText.isBlank()) View.GONE else View.VISIBLE
        }
        rootView.findViewById<CircularProgressIndicator>(R.id.loading_progress_indicator)
            .apply {
                setIndicatorColor(
                    rootView.resolveViewThemeColor(
                        dialogModel.indicatorColorResource
                    )
                )
            }
        // Turns off back-press and outside-touch dismissal, so only code can close the dialog.
        isCancelable = false
    }

    companion object {
        private const val ARGUMENT_DIALOG_MODEL = "ARGUMENT_DIALOG_MODEL"
        private const val LOADING_DIALOG_REQUEST_CODE = "LOADING_DIALOG_REQUEST_CODE"

        // BaseDialog inflates the layout named in its arguments, so the model goes beside it.
        fun newInstance(descriptionText: String) = LoadingDialog().apply {
            // Only the description is supplied, so the indicator color keeps the model's default
            // resource.
            arguments = ARGUMENTS_FACTORY.createArguments(LOADING_DIALOG_REQUEST_CODE, R.layout.dialog_loading).apply {
                putParcelable(ARGUMENT_DIALOG_MODEL, LoadingDialogModel(descriptionText))
            }
        }
    }
}

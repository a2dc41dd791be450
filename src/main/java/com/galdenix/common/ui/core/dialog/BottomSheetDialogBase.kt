package com.galdenix.common.ui.core.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver
import com.plumewifi.plume.R
import ui.dialog.helpers.BottomSheetExpandListener

/**
 * Subclasses supply the layout and may opt into expanding on show; the analytics observer reports
 * the sheet only when set before onResume.
 */
abstract class BottomSheetDialogBase : BottomSheetDialogFragment() {

    lateinit var analyticsReportingActionSheetObserver: AnalyticsReportingActionSheetObserver

    private val analyticsTag = javaClass.simpleName

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected open fun shouldExpandOnShow(): Boolean = false

    /**
     * Whether a tap outside the sheet cancels it (the platform default, true).
     */
    protected open val dismissOnOutsideTouch: Boolean = true

    /**
     * Closes the sheet.
     */
    protected fun dismissSheet() {
        dismiss()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionSheet)
    }

    /**
     * Throws if no request code was passed in the arguments, so a missing key is never silently
     * used.
     */
    protected fun sendResult(bundle: Bundle) {
        parentFragmentManager.setFragmentResult(
            requireArguments().getString("requestCode")
                ?: throw Exception("Request code must be provided!"),
            bundle
        )
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(dismissOnOutsideTouch)
        // The cast relies on the superclass returning a BottomSheetDialog.
        if (shouldExpandOnShow()) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.setOnShowListener(BottomSheetExpandListener(bottomSheetDialog))
        }
        return dialog
    }

    /**
     * The observer, when set, is registered on every resume; the state check guards against adding
     * it before the sheet is started.
     */
    final override fun onResume() {
        super.onResume()
        if (::analyticsReportingActionSheetObserver.isInitialized &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            analyticsReportingActionSheetObserver.tagActionSheet = analyticsTag
            lifecycle.addObserver(analyticsReportingActionSheetObserver)
        }
    }

    final override fun onStop() {
        // The observer may never have been set, so it is only removed when initialized.
        if (::analyticsReportingActionSheetObserver.isInitialized) {
            lifecycle.removeObserver(analyticsReportingActionSheetObserver)
        }
        super.onStop()
    }
}

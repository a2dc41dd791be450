/*
 * Displays a URL passed through Navigation arguments in a bottom sheet. The layout is inflated in
 * onCreateView, and the text view is filled from args in onViewCreated.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.plumewifi.plume.R
import navargs.GuardEventUrlBottomSheetArgs

class GuardEventUrlBottomSheet : BottomSheetDialogFragment() {

    /**
     * Lazy and based on requireView, so it may only be first read after onCreateView has returned
     * a view.
     */
    private val guardEventBottomSheetUrlView: TextView by lazy {
        requireView().findViewById(R.id.guard_event_bottom_sheet_url)
    }

    private val args by navArgs<GuardEventUrlBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.guard_event_url_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guardEventBottomSheetUrlView.text = args.url
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The ActionSheet theme must be set before super builds the dialog.
        setStyle(STYLE_RES, R.style.ActionSheet)
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        /**
         * 0 matches DialogFragment's normal style.
         */
        private const val STYLE_RES = 0
    }
}

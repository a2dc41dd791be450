/*
 * Builds a two-button confirmation from the arguments that newInstance stores. It reports the
 * choice through the parent fragment manager's fragment result API, under the caller's request
 * code. Saving sends the value the caller supplied. Cancelling sends the fixed negative key mapped
 * to itself, so a listener can tell the two answers apart by which key the bundle holds.
 */
package com.galdenix.wifi.ui.freeze.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.plumewifi.plume.R

/**
 * Asks before a schedule is saved. Its answer goes to the parent's fragment manager under the
 * request code, as "positive_result" or "negative_result", the keys EditInternetSyraVoFragment
 * reads.
 */
class EditFreezeAlertDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no arguments were set; newInstance is what sets them.
        val arguments = requireArguments()
        val requestCode = arguments.getString(ARG_REQUEST_CODE).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARG_TITLE))
            .setMessage(getString(R.string.person_schedule_label, arguments.getString(ARG_NAME).orEmpty()))
            .setPositiveButton(R.string.save_action) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    requestCode, bundleOf(POSITIVE_RESULT to arguments.getString(ARG_POSITIVE_RESULT))
                )
            }
            .setNegativeButton(R.string.cancel_action) { _, _ ->
                parentFragmentManager.setFragmentResult(requestCode, bundleOf(NEGATIVE_RESULT to NEGATIVE_RESULT))
            }
            .create()
    }

    companion object {
        private const val ARG_REQUEST_CODE = "request_code"
        private const val ARG_TITLE = "title"
        private const val ARG_NAME = "name"
        private const val ARG_POSITIVE_RESULT = "dialog_positive_result"
        private const val POSITIVE_RESULT = "positive_result"
        private const val NEGATIVE_RESULT = "negative_result"

        fun newInstance(
            requestCode: String,
            title: String,
            name: String,
            dialogPositiveResult: String,
        ) = EditFreezeAlertDialog().apply {
            // The values are kept in the arguments bundle rather than in fields. They therefore
            // survive the fragment being recreated, and onCreateDialog reads them back each time
            // it runs.
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode,
                ARG_TITLE to title,
                ARG_NAME to name,
                ARG_POSITIVE_RESULT to dialogPositiveResult,
            )
        }
    }
}

/*
 * Shows a dialog whose NumberPicker lets the user choose a whole number from 1 to 100, starting
 * from a value passed in through the arguments bundle. onViewCreated sets up the picker before it
 * wires the two buttons. The confirm button publishes the chosen number as a fragment result under
 * the request code taken from the arguments, then closes the dialog. The cancel button closes it
 * without a result, so a caller only hears back on confirmation.
 */
package com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * [androidx.fragment.app.DialogFragment] that enables the user to select a usage limit with a [NumberPicker].
 */
@AndroidEntryPoint
class LimitInternetUsagePickerDialog : Hilt_LimitInternetUsagePickerDialog() {

    /**
     * Read once, on first use. The default is used only when the dialog has no arguments bundle at
     * all. The caller must listen under this same string to receive the result.
     */
    val requestCodeLazy = lazy {
        arguments?.getString(REQUEST_CODE_KEY) ?: REQUEST_CODE_DEFAULT
    }

    /**
     * Also falls back only when arguments is null. The picker range set below bounds whatever
     * value arrives here.
     */
    val initialValueLazy = lazy {
        arguments?.getInt(DIALOG_INITIAL_VALUE_KEY) ?: INITIAL_VALUE_DEFAULT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputPicker()
        setupNegativeButton()
        setupPositiveButton()
    }

    private fun setupNegativeButton() {
        requireView()
            .findViewById<View>(R.id.limit_internet_negative_button)
            .setOnClickListener {
                // Closes the dialog without setting a result, so the caller keeps the value it
                // already shows.
                dismiss()
            }
    }

    private fun setupPositiveButton() {
        requireView()
            .findViewById<View>(R.id.limit_internet_positive_button)
            .setOnClickListener {
                // The picker is read before dismiss() while requireView() still returns the view.
                // For example, choosing 35 sends a bundle that maps DIALOG_POSITIVE_RESULT_KEY to
                // 35.
                setFragmentResult(
                    requestCodeLazy.value,
                    bundleOf(
                        DIALOG_POSITIVE_RESULT_KEY to getInputPicker().value
                    )
                )
                dismiss()
            }
    }

    private fun setupInputPicker() {
        getInputPicker().apply {
            // The bounds are assigned before value, so the initial value is applied inside the
            // 1..100 range.
            minValue = MINIMUM_INPUT
            maxValue = MAXIMUM_INPUT

            value = initialValueLazy.value
        }
    }

    fun getInputPicker() = requireView().findViewById<NumberPicker>(R.id.limit_internet_input_picker)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_limit_internet_usage, container, false)
    }

    companion object {
        private const val MINIMUM_INPUT = 1
        private const val MAXIMUM_INPUT = 100

        const val REQUEST_CODE_KEY = "REQUEST_CODE"
        private const val REQUEST_CODE_DEFAULT = "DEFAULT_REQUEST_CODE"
        const val DIALOG_POSITIVE_RESULT_KEY = "DIALOG_POSITIVE_RESULT_VALUE"
        const val DIALOG_INITIAL_VALUE_KEY = "DIALOG_INITIAL_VALUE"
        private const val INITIAL_VALUE_DEFAULT = 20
    }
}

/*
 * Shows a time-entry dialog fragment with separate hours and minutes fields. The dialog is built
 * from layout, dimension and option values stored in its arguments bundle, which newInstance
 * fills; the lazy properties read that bundle on first use, inside onCreateDialog. Each field gets
 * a RangeInputFilter that rejects keystrokes whose resulting number falls outside its range. Each
 * field also gets a TimePickerTextWatcher that clamps hours, zeroes minutes at the upper hour
 * bound and enables the confirm button once both fields hold text. Confirm goes to
 * TimePickerConfirmListener, and cancel passes dialogCancelResult to onButtonClick before
 * dismissing.
 */
package com.galdenix.common.ui.timepicker

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel.DefaultTimePickerOptions
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel.Defined
import com.galdenix.common.ui.timepicker.model.TimePickerResultTypeUiModel
import com.plumewifi.plume.R
import extensions.setEnabledState
import javax.inject.Inject
import app.logging3.Logger2
import mapper.HoursRangeConstraintMapper

internal class TimePickerInputDialog : Hilt_TimePickerInputDialog() {

    /**
     * requireArguments throws if no bundle was set, so these lazy values must not be read before
     * newInstance has attached arguments. A missing int key reads as 0.
     */
    private val layoutResId: Int by lazy { requireArguments().getInt(KEY_LAYOUT_ID) }

    private val radiusDimensionRes: Int by lazy {
        requireArguments().getInt(
            KEY_RADIUS_DIMENSION
        )
    }
    private val horizontalPaddingRes: Int by lazy {
        requireArguments().getInt(
            KEY_DIALOG_PADDING_HORIZONTAL
        )
    }
    private val verticalPaddingRes: Int by lazy {
        requireArguments().getInt(
            KEY_DIALOG_PADDING_VERTICAL
        )
    }
    /**
     * 0 means no width override; onCreateDialog only applies a width when this is non-zero.
     */
    private val defaultWidthRes: Int by lazy { requireArguments().getInt(KEY_DEFAULT_WIDTH) }

    val onButtonClick: (String) -> Unit = {}

    /**
     * Unlike its neighbours this uses arguments?., so a missing bundle gives the fallback code
     * instead of throwing.
     */
    val requestCode: String by lazy {
        arguments?.getString("requestCode") ?: "default_request_code"
    }

    val dialogPositiveResult: String by lazy {
        requireArguments().getString("DIALOG_POSITIVE_RESULT_VALUE") ?: ""
    }

    private val dialogCancelResult: String by lazy {
        requireArguments().getString("DIALOG_CANCEL_RESULT_VALUE") ?: ""
    }

    /**
     * A bundle without options falls back to DefaultTimePickerOptions, which turns off hour
     * clamping in the text watcher.
     */
    private val dialogOptions: TimePickerOptionsUiModel by lazy {
        requireArguments().getParcelable<TimePickerOptionsUiModel>(KEY_TIMEPICKER_OPTIONS)
            ?: DefaultTimePickerOptions
    }

    val returnTypeOptions: TimePickerResultTypeUiModel by lazy {
        (requireArguments().getSerializable(
            KEY_TIMEPICKER_RETURN_TYPE_OPTIONS
        ) ?: TimePickerResultTypeUiModel.HoursMinutes.INSTANCE) as TimePickerResultTypeUiModel
    }

    /**
     * Field-injected; every TimePickerTextWatcher calls it on each text change when clamping is
     * on.
     */
    @Inject
    lateinit var hoursRangeConstraintMapper: HoursRangeConstraintMapper

    /**
     * Create dialog, included a nested view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val materialDialog = AlertDialog.Builder(requireActivity()).create()

        // Transparent window background lets the rounded corners of the nested view's drawable
        // show through.
        materialDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val containerView = LayoutInflater.from(context).inflate(
            R.layout.dialog_material_input,
            null
        )

        val nestedView = LayoutInflater.from(context)
            .inflate(layoutResId, null)

        val nestedViewBackgroundShape = GradientDrawable()
        nestedViewBackgroundShape.cornerRadius =
            requireContext().resources.getDimension(radiusDimensionRes)
        nestedViewBackgroundShape.setColor(ContextCompat.getColor(requireContext(), R.color.white))
        nestedView.background = nestedViewBackgroundShape

        val paddingHorizontal = resources.getDimensionPixelSize(horizontalPaddingRes)
        val paddingVertical = resources.getDimensionPixelSize(verticalPaddingRes)
        containerView.setPadding(
            paddingHorizontal, paddingVertical,
            paddingHorizontal, paddingVertical
        )

        (containerView as ViewGroup).addView(nestedView)

        if (defaultWidthRes != 0) {
            // addView gives the child the container's default layout params, so this cast holds
            // only while dialog_material_input's root is a FrameLayout.
            val nestedViewLayoutParams = nestedView.layoutParams as FrameLayout.LayoutParams
            nestedViewLayoutParams.width = resources.getDimensionPixelSize(defaultWidthRes)
            nestedViewLayoutParams.gravity = Gravity.CENTER
        }
        materialDialog.setView(containerView)

        //create range check constraints
        val hourRange = if (dialogOptions is Defined) {
            (dialogOptions as Defined).hourRange
        } else {
            // Without Defined options, hours accept 0..23 and minutes (below) accept 0..59.
            0..23
        }
        val inputHours = containerView.findViewById<EditText>(R.id.timepicker_input_hours)
        // Assigning filters replaces any filters the layout set, such as a maxLength.
        inputHours.filters = arrayOf(RangeInputFilter(hourRange))
        inputHours.addTextChangedListener(
            TimePickerTextWatcher(containerView, dialogOptions)
        )
        inputHours.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Selecting all text means the next keystroke replaces it, which the filter checks
                // as a replacement, e.g. "12" selected plus "3" checks "3".
                inputHours.setSelection(0, inputHours.text.length)
            } else {
                // Leaving the field turns "7" into "07". The insert passes the filter as candidate
                // "07", which parses to 7 and stays in range.
                padSingleDigitWithZero(inputHours)
            }
        }
        val inputHoursValue: String = if (dialogOptions is Defined) {
            (dialogOptions as Defined).hours
        } else {
            inputHours.text.toString()
        }

        // setText runs the filters with empty existing text, so a Defined value outside hourRange
        // is replaced by "" and the field stays empty. It also fires the watcher, which sets the
        // confirm button's state.
        inputHours.setText(inputHoursValue)

        val minutesRange = if (dialogOptions is Defined) {
            (dialogOptions as Defined).minuteRange
        } else {
            0..59
        }
        val inputMinutes = containerView.findViewById<EditText>(R.id.timepicker_input_minutes)
        inputMinutes.filters = arrayOf(RangeInputFilter(minutesRange))
        inputMinutes.addTextChangedListener(
            TimePickerTextWatcher(containerView, dialogOptions)
        )
        inputMinutes.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputMinutes.setSelection(0, inputMinutes.text.length)
            } else {
                padSingleDigitWithZero(inputMinutes)
            }
        }

        val inputMinutesValue: String = if (dialogOptions is Defined) {
            (dialogOptions as Defined).minutes
        } else {
            inputMinutes.text.toString()
        }

        inputMinutes.setText(inputMinutesValue)

        // The confirm listener receives the fragment and both fields; its handling of them lives
        // in TimePickerConfirmListener.
        containerView.findViewById<TextView>(R.id.material_dialog_right_action)
            .setOnClickListener(TimePickerConfirmListener(this, inputHours, inputMinutes))
        containerView.findViewById<TextView>(R.id.material_dialog_left_action)
            .setOnClickListener {
                // onButtonClick is initialised to an empty lambda.
                onButtonClick(dialogCancelResult)
                dismiss()
            }

        return materialDialog
    }

    fun padSingleDigitWithZero(view: EditText) {
        // Only single characters are padded: "" stays empty and "12" is untouched.
        if (view.text.toString().length == 1) {
            view.text.insert(0, "0")
        }
    }

    /**
     * Inner so it can reach hoursRangeConstraintMapper. Each field gets its own instance, but both
     * instances look up the same two fields in rootView.
     */
    inner class TimePickerTextWatcher(
        private val rootView: View,
        timePickerOptionsState: TimePickerOptionsUiModel,
    ) : TextWatcher {

        private val inputHours: EditText by lazy { rootView.findViewById(R.id.timepicker_input_hours) }
        private val inputMinutes: EditText by lazy { rootView.findViewById(R.id.timepicker_input_minutes) }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The button stays disabled until both fields hold non-blank text.
            rightButton.setEnabledState(hasBothFieldsFilled())
        }

        override fun afterTextChanged(s: Editable) {
            // Hours are only clamped for Defined options with inclusiveRangeCheck set.
            if (hoursConstrained) {
                // A blank or unparsable hours field counts as 0 here.
                val enteredHours: Int = inputHours.text.toString().trim().toIntOrNull() ?: 0
                val constrainedHours: Int = hoursRangeConstraintMapper
                    .map(
                        HoursRangeConstraintMapper.MapperInput(
                            enteredHours,
                            hoursRange
                        )
                    )

                if (enteredHours != constrainedHours) {
                    // setText re-enters afterTextChanged on this watcher. The nested pass changes
                    // nothing more once the mapper returns the value already shown.
                    inputHours.setText(constrainedHours.toString())
                }

                val noHrs = inputHours.text.toString()
                    .trim()
                    .toIntOrNull() ?: 0
                val noMins = inputMinutes.text.toString()
                    .trim()
                    .toIntOrNull() ?: 0

                // The last hour of the range allows no minutes. For example, with hourRange 0..24,
                // hours 24 and minutes "30" become "00". This triggers the minutes field's
                // watcher.
                if (noHrs == hoursRange.last && noMins > 0) {
                    inputMinutes.setText("00")
                }
            }

            if (hasBothFieldsFilled()) {
                var noHrs = inputHours.text.toString()
                var noMins = inputMinutes.text.toString()

                // Leading zeros are only stripped past two characters, e.g. "007" becomes "7"
                // while "07" is kept. Each setText fires the watcher again.
                if (noHrs.length > 2) {
                    noHrs = noHrs.trimStart { it == '0' }
                    inputHours.setText(noHrs)
                }
                if (noMins.length > 2) {
                    noMins = noMins.trimStart { it == '0' }
                    inputMinutes.setText(noMins)
                }
            }
        }

        fun hasBothFieldsFilled(): Boolean {
            val hoursLength = inputHours.text.toString()
                .trim()
                .length
            val minutesLength = inputMinutes.text.toString()
                .trim()
                .length

            // The first clause adds nothing; the result is true only when both trimmed lengths are
            // non-zero.
            return (hoursLength != 0 || minutesLength != 0) && minutesLength != 0 && hoursLength != 0
        }

        private val rightButton: Button by lazy { rootView.findViewById(R.id.material_dialog_right_action) }
        /**
         * Computed once from the options passed at construction, so later option changes are not
         * seen.
         */
        private val hoursConstrained: Boolean =
            when (timePickerOptionsState) {
                DefaultTimePickerOptions -> false
                is Defined -> timePickerOptionsState.inclusiveRangeCheck
            }
        private val hoursRange: IntRange =
            when (timePickerOptionsState) {
                // Default options get 0..0, which is never read because hoursConstrained is false
                // for them.
                DefaultTimePickerOptions -> IntRange(0, 0)
                is Defined -> timePickerOptionsState.hourRange
            }
    }

    /**
     * Returning null from filter keeps the typed text, while returning "" drops it.
     */
    class RangeInputFilter(
        private val range: IntRange,
    ) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            existingText: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            try {
                // A replacement of selected text is checked as the resulting text. Otherwise the
                // candidate is built by prepending when the edit starts at 0 and appending
                // otherwise, so a mid-text insert is checked as if appended; e.g.
                // existing "2", typing "3" at the end gives "23". An empty candidate (a deletion)
                // fails toInt and is rejected.
                val text = if (dend > dstart && end > start) {
                    existingText.toString()
                        .replaceRange(dstart, dend, source.subSequence(start, end))
                } else if (dstart == 0) {
                    source.toString() + existingText.toString()
                } else {
                    existingText.toString() + source.toString()
                }
                // Non-digit input such as "-" or "a" throws here, is logged below and is rejected.
                // With range 0..23, existing "2" plus "5" gives 25, which is also rejected.
                val value = text.toInt()

                if (value in range) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                Logger2.error(nfe)
            }
            // Reached for both out-of-range values and unparsable candidates.
            return ""
        }
    }

    /**
     * These keys are shared by newInstance and the lazy reads. requestCode and the result-value
     * keys use literal strings in both places instead.
     */
    companion object {
        private const val KEY_TIMEPICKER_OPTIONS = "dialog_timepicker_options"
        private const val KEY_TIMEPICKER_RETURN_TYPE_OPTIONS =
            "dialog_timepicker_return_type_options"

        private const val KEY_DEFAULT_WIDTH =
            "defaultWidth"
        private const val KEY_DIALOG_PADDING_HORIZONTAL = "dialogPaddingHorizontal"
        private const val KEY_DIALOG_PADDING_VERTICAL = "dialogPaddingVertical"
        private const val KEY_RADIUS_DIMENSION = "radiusDimension"
        private const val KEY_LAYOUT_ID = "layoutId"

        fun newInstance(): TimePickerInputDialog {
            // Every key read by the lazy properties is set here. The options are
            // DefaultTimePickerOptions, so the dialog starts with unclamped 0..23 hours and 0..59
            // minutes.
            return TimePickerInputDialog().apply {
                arguments = Bundle().apply {
                    putString("requestCode", "time_picker_dialog")
                    putInt(KEY_LAYOUT_ID, R.layout.dialog_material_time_picker)
                    putInt(KEY_RADIUS_DIMENSION, R.dimen.material_input_dialog_radius)
                    putInt(KEY_DIALOG_PADDING_HORIZONTAL, R.dimen.material_dialog_margin)
                    putInt(KEY_DIALOG_PADDING_VERTICAL, R.dimen.material_dialog_margin)
                    putInt(KEY_DEFAULT_WIDTH, R.dimen.material_dialog_width)
                    putString("DIALOG_POSITIVE_RESULT_VALUE", "")
                    putString("DIALOG_CANCEL_RESULT_VALUE", "")
                    putParcelable(KEY_TIMEPICKER_OPTIONS, DefaultTimePickerOptions)
                    putSerializable(
                        KEY_TIMEPICKER_RETURN_TYPE_OPTIONS,
                        TimePickerResultTypeUiModel.HoursMinutes.INSTANCE
                    )
                }
            }
        }
    }
}

/*
 * Handles the time picker's confirm button: it reports the positive click, turns the hour and
 * minute fields into one result string, posts it with the positive result as a fragment result
 * under the dialog's request code, then dismisses the dialog.
 */
package com.galdenix.common.ui.timepicker

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.galdenix.common.ui.timepicker.model.TimePickerResultTypeUiModel
import java.util.concurrent.TimeUnit

internal class TimePickerConfirmListener(
    private val dialog: TimePickerInputDialog,
    private val hoursInput: EditText,
    private val minutesInput: EditText,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onButtonClick(dialog.dialogPositiveResult)
        val hour = hoursInput.text.toString()
        val minute = minutesInput.text.toString()
        // Any return type other than HoursMinutes passes the raw text through, so "2" and "30"
        // give "2:30" and two empty fields give ":".
        val result = when (dialog.returnTypeOptions) {
            is TimePickerResultTypeUiModel.HoursMinutes -> {
                // For HoursMinutes the result is total minutes, e.g. "2" and "30" give 120 + 30 =
                // "150"; empty or non-numeric text counts as 0.
                val time = TimeUnit.HOURS.toMinutes(hour.toLongOrNull() ?: 0L)
                val minutes = minute.toLongOrNull() ?: 0L
                (time + minutes).toString()
            }
            else -> {
                "$hour:$minute"
            }
        }
        val resultBundle = bundleOf(
            "DIALOG_POSITIVE_RESULT_VALUE" to dialog.dialogPositiveResult,
            "dialog_input_value" to result
        )
        dialog.parentFragmentManager.setFragmentResult(dialog.requestCode, resultBundle)
        dialog.dismiss()
    }
}

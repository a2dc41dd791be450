/*
 * Parcelable options for the time picker: either preset hour and minute text with allowed ranges
 * and an inclusive-check flag, or a default that carries no data.
 */
package com.galdenix.common.ui.timepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import core.parcel.IntRangeParcelWriter
import kotlin.ranges.IntRange

sealed class TimePickerOptionsUiModel: Parcelable {

    @Parcelize
    data class Defined(
        val minutes: String,
        val hours: String,
        val minuteRange: @WriteWith<IntRangeParcelWriter> IntRange,
        val hourRange: @WriteWith<IntRangeParcelWriter> IntRange,
        val inclusiveRangeCheck: Boolean
    ): TimePickerOptionsUiModel()

    @Parcelize
    object DefaultTimePickerOptions: TimePickerOptionsUiModel()
}

/*
 * Computes the top of a graph's y axis so that it lands on a round value. Each branch moves the
 * maximum into a coarser unit, rounds it up to a multiple of three at a step chosen by its size,
 * then converts it back. A zero maximum falls back to 30 before that conversion. A last step
 * raises the result until its tenths of yAxisDivisor form a multiple of three.
 */
package graph.scale

import app.domain.base.PresentationMapper
import app.graph.timerange.GraphType
import kotlin.math.ceil
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class AxisScaleMapper(private val byteConverter: PresentationMapper) {

    /**
     * Returns the axis maximum in the unit of maximumYValue; for Duration that unit is
     * milliseconds.
     */
    fun mapToAxisMaximum(input: MapperInput): Long {
        val axisMaximumInOriginalUnit = input.run {
            // Checked first because a zero maximum would round to a zero-height axis; it is
            // replaced by 30 below.
            val isZeroMaximumYValue = maximumYValue == 0L
            val maximumYInUnitOrdinary = when (graphType) {
                GraphType.Linear -> {
                    // Divides by the scale factor squared, so the value is expressed two scale
                    // steps up from maximumYValue.
                    val maximumYInKilobytes =
                        maximumYValue.toDouble() / (byteConverter.getScaleFactor() * byteConverter.getScaleFactor())
                    // From 990 on, the value moves one more scale step up and is rounded in
                    // tenths: if the value divided by the factor is 1.25, ceil(12.5) gives 13,
                    // which is raised to 15, giving 1.5 times the factor.
                    val maximumYRounded = if (maximumYInKilobytes >= 990) {
                        (ceil(maximumYInKilobytes / byteConverter.getScaleFactor() * 10).toLong()
                            .roundUpToMultipleOfThree()
                            .toDouble() / 10) * byteConverter.getScaleFactor()
                    } else {
                        // From 100 on the value is rounded up to a multiple of 30, below that to a multiple of 3
                        val maxAxisLine =
                            if (maximumYInKilobytes >= 100) {
                                // For example, 47 rounds up to 48, while 250 becomes 25, is raised
                                // to 27 and comes back as 270.
                                0.1
                            } else {
                                1.0
                            }
                        (ceil(maximumYInKilobytes * maxAxisLine).toLong()
                            .roundUpToMultipleOfThree()
                            .toDouble() / maxAxisLine)
                    }
                    byteConverter.run {
                        if (isZeroMaximumYValue) {
                            // 30 is passed in place of the rounded value, which would be 0 here.
                            computeScaledValue(30.toDouble())
                        } else {
                            computeScaledValue(maximumYRounded)
                        }
                    }
                }
                GraphType.Duration -> {
                    // Milliseconds become fractional minutes, so 90000 ms is 1.5 minutes.
                    val maximumYInUnitHigher =
                        maximumYValue.toDouble().milliseconds.toDouble(DurationUnit.MINUTES)
                    val maximumValueInUnitHigher =
                        if (maximumYInUnitHigher >= 990) {
                            // From 990 minutes on, the value is rounded in whole hours and turned
                            // back into minutes: 1000 minutes is 16.67 hours, ceil gives 17, which
                            // is raised to 18, giving 1080 minutes.
                            ceil(maximumYInUnitHigher.minutes.toDouble(DurationUnit.HOURS))
                                .toLong().roundUpToMultipleOfThree().toDouble()
                                .hours.toDouble(DurationUnit.MINUTES)
                        } else {
                            // From 100 on the value is rounded up to a multiple of 30, below that to a multiple of 3
                            val maxAxisLine =
                                if (maximumYInUnitHigher >= 100) {
                                    0.1
                                } else {
                                    1.0
                                }
                            ceil(maximumYInUnitHigher * maxAxisLine).toLong()
                                .roundUpToMultipleOfThree().toDouble() / maxAxisLine
                        }
                    (if (isZeroMaximumYValue) {
                        // A zero maximum gives a 30-minute axis; the minutes are then turned into
                        // whole milliseconds, so 30 becomes 1800000.
                        30.toDouble()
                    } else {
                        maximumValueInUnitHigher
                    }).minutes.inWholeMilliseconds
                }
            }
            maximumYInUnitOrdinary
        }
        // Measures the axis maximum in tenths of yAxisDivisor, truncated: 270 with a divisor of 40
        // gives 67.
        val nextMultiple =
            (axisMaximumInOriginalUnit / input.yAxisDivisor * 10).toLong()
        val maximumYNotMultipleOfThree = nextMultiple % 3 != 0L
        if (maximumYNotMultipleOfThree) {
            // 67 is raised to 69 and scaled back to 276; when the count is already a multiple of
            // three, the branch result is returned as it is.
            return (nextMultiple.roundUpToMultipleOfThree() * input.yAxisDivisor / 10).toLong()
        }
        return axisMaximumInOriginalUnit
    }

    /**
     * Rounds a Long up to the next multiple of three: 7 has a remainder of 1 and becomes 9, while
     * multiples of three stay unchanged.
     */
    fun Long.roundUpToMultipleOfThree(): Long {
        return when (val remainder = this % 3) {
            0L -> this
            else -> this + (3 - remainder)
        }
    }

    /**
     * maximumYValue is read as milliseconds by the Duration branch; yAxisDivisor is used only in
     * the final adjustment, which divides by it, so it should be non-zero.
     */
    data class MapperInput(
        val graphType: GraphType,
        val maximumYValue: Long,
        val yAxisDivisor: Double
    )
}

/*
 * Draws a seek bar track as a row of sleep-stage segments, each sized by its percentage of the
 * view width. Setting the segment list sets max to the segment count, so each progress step
 * matches one segment. onDraw walks the list left to right, and each segment starts where the
 * previous one ended. Tracked stages are drawn as filled rounded rectangles and untracked stages
 * as dashed centre lines, and then the standard seek bar drawing is painted over them.
 */
package com.galdenix.frodo.ui.personalwellbeing.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.j_2
import extensions.askForAttributeColor
import sleepstage.SleepStageSegment
import sleepstage.SleepStageType

class TimeAsleepStagesSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(
    context, attrs, 0
), j_2 {

    var sleepStagesList: List<SleepStageSegment> = emptyList()
        set(value) {
            field = value
            // An empty list gives a max of 0.
            max = field.size
        }

    override fun onDraw(canvas: Canvas) {
        val thumbSize = thumbOffset

        val seekbarWidth = width

        var fraction = 0
        // Example: width 1000 and percents 30 and 70 give spans 0–300 and 300–1000.
        sleepStagesList.forEachIndexed { index, seekbarItem ->
            var barItemWidth = (seekbarWidth * seekbarItem.percent / 100).toInt() + fraction
            // The last segment always ends at the right edge of the bar
            if (index == sleepStagesList.size - 1 && barItemWidth != seekbarWidth) {
                barItemWidth = seekbarWidth
            }

            // Segments of any other type draw nothing, but they still move the next segment's
            // start.
            if (seekbarItem.type is SleepStageType.Untracked) {
                val paint = Paint().apply {
                    setColor(askForAttributeColor(seekbarItem.colorAttribute))
                    style = Paint.Style.STROKE
                    strokeWidth = 5f
                    pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
                }
                canvas.drawLine(
                    fraction.toFloat(),
                    (height / 2).toFloat(),
                    barItemWidth.toFloat(),
                    (height / 2).toFloat(),
                    paint
                )
            } else if (seekbarItem.type is SleepStageType.Tracked) {
                val paint = Paint().apply {
                    setColor(askForAttributeColor(seekbarItem.colorAttribute))
                }
                // The top and bottom edges are each inset by half the thumb offset.
                val seekbarItemRect = RectF().apply {
                    set(
                        fraction.toFloat(),
                        (thumbSize / 2).toFloat(),
                        barItemWidth.toFloat(),
                        (height - thumbSize / 2).toFloat()
                    )
                }
                canvas.drawRoundRect(seekbarItemRect, 20f, 20f, paint)
            }
            fraction = barItemWidth
        }
        super.onDraw(canvas)
    }
}

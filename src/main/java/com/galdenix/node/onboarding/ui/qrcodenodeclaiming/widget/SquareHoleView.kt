package com.galdenix.node.onboarding.ui.qrcodenodeclaiming.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R

class SquareHoleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val overlayPaint = Paint().apply {
        style = Paint.Style.FILL
        color = resolveViewThemeColor(R.color.primaryDesaturated_80)
    }

    private val overlayPath = Path()
    private val borderPaint: Paint
    private val borderSize: Int = resources.getDimensionPixelSize(R.dimen.qr_scan_square_hole_border_size)

    private val holePath = Path()
    private val frameRect: Rect = Rect()

    // Returns a copy of the current frame
    fun getFrame(): Rect = Rect(frameRect)

    init {
        borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = borderSize.toFloat()
            color = resolveViewThemeColor(R.color.white)
        }

        if (isInEditMode) {
            // Sample padding and a red background are applied only in the layout editor preview.
            if (paddingTop == 0 && paddingLeft == 0 && paddingRight == 0) setPadding(128, 64, 128, 128)
            setBackgroundColor(Color.RED)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The paths and frame are rebuilt only when the bounds change, so padding changed later
        // has no effect until the next layout with new bounds.
        if (changed) {
            val width = right - left
            val viewHeight = bottom - top
            // The hole is a square whose side is the horizontal space inside the padding. For
            // example, a width of 1000 with 128 padding on each side gives 744.
            val desiredSize = width - paddingLeft - paddingRight
            
            // Create the overlay path with a transparent hole in the center
            overlayPath.apply {
                reset()
                // Under WINDING, the clockwise outer rectangle and the counter-clockwise inner one
                // have opposite directions, so their winding numbers cancel inside the square and
                // leave it unfilled, which makes the hole. Changing either direction fills the
                // square.
                fillType = Path.FillType.WINDING
                // Add full screen rectangle
                addRect(0F, 0F, right.toFloat(), bottom.toFloat(), Path.Direction.CW)

                // Center vertically by default
                var top = (viewHeight - desiredSize) / 2
                
                // If the hole fits below the top padding, place it right there instead
                if (paddingTop + desiredSize <= height - paddingBottom) {
                    top = paddingTop
                }
                
                addRect(paddingLeft.toFloat(), top.toFloat(), (width - paddingRight).toFloat(), (top + desiredSize).toFloat(), Path.Direction.CCW)
            }

            // Inset the frame by half the border width so the stroke stays inside the padded square
            frameRect.set(
                paddingLeft + borderSize / 2,
                paddingTop + borderSize / 2,
                width - paddingRight - borderSize / 2,
                paddingTop + desiredSize - borderSize / 2
            )
            // If the frame exceeds the available bottom room, center it vertically
            if (frameRect.bottom > height - paddingBottom) {
                // This top ignores paddingTop, so the frame is centred within the whole view
                // height.
                val top = (viewHeight - frameRect.height()) / 2
                frameRect.offsetTo(frameRect.left, top)
            }

            holePath.apply {
                reset()
                // Outline path around the frame
                addRect(
                    frameRect.left.toFloat(),
                    frameRect.top.toFloat(),
                    frameRect.right.toFloat(),
                    frameRect.bottom.toFloat(),
                    Path.Direction.CW
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw overlay with hole
        canvas.drawPath(overlayPath, overlayPaint)
        // Draw center square outline
        canvas.drawPath(holePath, borderPaint)
    }
    
    fun setOverlayVisible(visible: Boolean) {
        // Showing the overlay again restores the same theme colour set at construction.
        overlayPaint.color = if (visible) {
            resolveViewThemeColor(R.color.primaryDesaturated_80)
        } else {
            Color.TRANSPARENT
        }
        invalidate()
    }
}

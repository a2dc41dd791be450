/*
 * Base for bar formatters that fill bars with a linear gradient, which createShader builds from
 * each bar's rectangle.
 */
package app.graph.formatters

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import com.androidplot.xy.BarFormatter

abstract class GradientBarFormatter(
    private val gradientColors: IntArray,
    borderColor: Int,
    marginLeft: Float,
    marginRight: Float,
    private val vertical: Boolean
) : BarFormatter() {

    init {
        // Integer mean of the packed color values; gradientColors must not be empty, since its
        // size is the divisor.
        fillPaint.color = gradientColors.sum() / gradientColors.size
        borderPaint.color = borderColor
        setMarginLeft(marginLeft)
        setMarginRight(marginRight)
    }

    /**
     * The gradient runs along y only (both x coordinates are 0), with evenly spaced colors. For a
     * rect with top 40 and bottom 100, vertical spans 40 to 100; otherwise it spans 0 to 60, the
     * bar's height measured from 0.
     */
    fun createShader(rect: RectF): Shader {
        return LinearGradient(
            0f, if (vertical) rect.top else 0f,
            0f, if (vertical) rect.bottom else rect.height(),
            gradientColors, null, Shader.TileMode.CLAMP
        )
    }
}

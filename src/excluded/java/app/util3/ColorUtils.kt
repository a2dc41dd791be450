/*
 * Collects top-level helpers: resolving theme color attributes to color ints, judging how light a
 * color is and adjusting alpha, and scheduling work on a view or a fragment's view lifecycle. It
 * also holds unrelated helpers for grid run scoring, null-aware equality, exception copying,
 * polymorphic serializer lookup, double ordering and a Binder identity retry. The color helpers
 * share one path: an attribute is looked up into a TypedValue, then resolveColor turns it into a
 * color int. isColorLight reuses a cached scratch array between calls.
 */
package app.util3

import android.content.Context
import android.graphics.Color
import android.os.Binder
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.g0_2
import androidx.lifecycle.m_2
import com.galdenix.common.coroutinescope.launchDelayed
import com.plumewifi.plume.R
import app.router.l5_2
import io.ktor.utils.io.tryCopyException
import kotlin.math.roundToInt

/**
 * Passes the runtime class's canonical name along with the attribute; that name is null for
 * anonymous or local classes.
 */
fun View.resolveViewColor(attr: Int): Int =
    context.resolveColor(z9.b_2.d(context, attr, this::class.java.canonicalName))

fun Context.getSurfaceColor(from: String?) =
    resolveColor(z9.b_2.d(this, R.attr.colorSurface, from))

/**
 * When z9.b_2.a returns null for the attribute, defaultValue is returned without any resolving.
 */
fun Context.resolveColorOrDefault(attr: Int, defaultValue: Int) =
    z9.b_2.a(this, attr)?.let { resolveColor(it) } ?: defaultValue

/**
 * A non-zero resourceId means the attribute points at a color resource, which is loaded by id;
 * otherwise the color is stored inline in data.
 */
fun Context.resolveColor(typedValue: TypedValue): Int {
    return if (typedValue.resourceId != 0) {
        // reads i0.a_2.a, which initialises that class
        i0.a_2.a
        i0.a_2.d_2.a(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/**
 * Transparent is never light. Otherwise the sRGB channels are linearised and weighted into Y, and
 * the color counts as light when Y exceeds 0.5. White gives 0.0722+0.7152+0.2126 = 1.0, so it is
 * light; mid grey 128 linearises to about 0.216, so it is not.
 */
fun isColorLight(color: Int): Boolean {
    return if (color == Color.TRANSPARENT) {
        false
    } else {
        // relative luminance: the Y component of the color in CIE XYZ
        val threadLocal = l0.c_2.a
        // The array is created on first use and stored back, so later calls reuse it.
        var xyz = threadLocal.get() as DoubleArray?
        if (xyz == null) {
            xyz = DoubleArray(3)
            threadLocal.set(xyz)
        }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Rejects a cached array of the wrong length before writing three components.
        if (xyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        val sRed = red / 255.0
        val linearRed = if (sRed < 0.04045) sRed / 12.92 else Math.pow((sRed + 0.055) / 1.055, 2.4)
        val sGreen = green / 255.0
        val linearGreen = if (sGreen < 0.04045) sGreen / 12.92 else Math.pow((sGreen + 0.055) / 1.055, 2.4)
        val sBlue = blue / 255.0
        val linearBlue = if (sBlue < 0.04045) sBlue / 12.92 else Math.pow((sBlue + 0.055) / 1.055, 2.4)
        xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
        xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
        xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
        // Only the Y component, scaled back to the 0..1 range, decides the result.
        xyz[1] / 100.0 > 0.5
    }
}

fun blendWithAlpha(backgroundColor: Int, color: Int, alpha: Float): Int {
    // Scales the color's own alpha by the factor and rounds before combining with the background:
    // alpha 255 at 0.5 gives 127.5, which rounds to 128.
    val alphaColor = l0.c_2.e(color, (Color.alpha(color) * alpha).roundToInt())
    return l0.c_2.b(alphaColor, backgroundColor)
}

fun modulateAlpha(color: Int, alpha: Int): Int {
    // Integer arithmetic keeps the result within 0..255 when both inputs are in that range. For
    // example, 200 and 128 give 25600/255 = 100 after truncation.
    val newAlpha: Int = Color.alpha(color) * alpha / 255
    return l0.c_2.e(color, newAlpha)
}

/**
 * Uses the view lifecycle, so it must be called while the fragment has a view; viewLifecycleOwner
 * throws otherwise.
 */
fun Fragment.runDelayedOnViewLifecycle(delayInMillis: Long, callback: () -> Unit) =
    g0_2.a(viewLifecycleOwner).launchDelayed(delayInMillis, callback)

fun View.postObserver(observer: m_2) {
    // The runnable built from this view and the observer runs later through the view's message
    // queue, not during this call.
    post(sb.b_2(this, observer, 1))
}

// Penalty for every run of five or more equal bits within a row or column.
fun computeRunPenalty(matrix: te.b_2, isRow: Boolean): Int {
    // The outer loop covers numResults lines and the inner loop numVariableResults cells; isRow
    // swaps both the counts and the index order into grid.
    var numResults = matrix.b
    var numVariableResults = matrix.c
    if (isRow) {
        numResults = matrix.c
        numVariableResults = matrix.b
    }
    val grid: Array<ByteArray> = matrix.a

    var penalty = 0

    for (iR in 0 until numResults) {
        // The first cell starts a new run as long as it does not hold -1.
        var bitInRunColor: Byte = -1
        var numBitsDirectlyInARow = 0
        for (iV in 0 until numVariableResults) {
            val bit: Byte = if (isRow) grid[iR][iV] else grid[iV][iR]
            if (bit == bitInRunColor) {
                numBitsDirectlyInARow++
            } else {
                if (numBitsDirectlyInARow >= 5) {
                    // A run of five scores 3, and each extra bit adds 1, so a run of seven adds
                    // 7-5+3 = 5.
                    penalty += numBitsDirectlyInARow - 5 + 3
                }
                numBitsDirectlyInARow = 1
                bitInRunColor = bit
            }
        }
        // A run that reaches the end of the line is never closed by a different bit, so it is
        // scored here.
        if (numBitsDirectlyInARow >= 5) {
            penalty += numBitsDirectlyInARow - 5 + 3
        }
    }
    return penalty
}

/**
 * Checks whether the given column is in a clear run with only blank tiles on the given range.
 *
 * @param grid     2D-grid-array to be scanned
 * @param column   index of column
 * @param fromRow  first row to check (included)
 * @param toRow    last row to check (excluded)
 * @return true if only blank tiles are in the range
 */
fun isRunClear(grid: Array<ByteArray>, column: Int, fromRow: Int, toRow: Int): Boolean {
    // A negative start, or an end beyond the grid's row count, returns false without indexing. An
    // empty range where fromRow >= toRow returns true, and only the value 1 counts as a non-blank
    // tile.
    if (fromRow < 0) {
        return false
    }
    if (grid.size < toRow) {
        return false
    }
    for (i in fromRow until toRow) {
        if (grid[i][column].toInt() == 1) {
            return false
        }
    }
    return true
}

/**
 * The identity check first makes null equal to null; otherwise equals decides, and a non-null
 * receiver never equals null.
 */
fun <T : Any> Any?.equalsNullable(other: T?): Boolean =
    this === other || (this != null && this == other)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun rethrowCopied(exception: Throwable): Nothing {
    // Any failure while copying is swallowed so the original exception is thrown instead. The
    // INVISIBLE suppressions allow calling tryCopyException from outside its module.
    val copy = try {
        tryCopyException(exception, exception)
    } catch (e: Throwable) {
        null
    }
    throw copy ?: exception
}

fun <T : Any> yk1.b_2<T>.findPolymorphicDeserializer(decoder: xk1.a_2, klassName: String?): uk1.b_2<out T> =
    a(decoder, klassName) ?: yk1.c_2.a(klassName, c())

fun <T : Any> yk1.b_2<T>.findPolymorphicSerializer(encoder: xk1.d_2, value: T): uk1.h_2<T> =
    b(encoder, value) ?: run {
        val subClass = value::class
        val baseClass = c()
        // When b returns null, yk1.c_2.a receives the subclass's simple name, or the class's
        // string form when it has none, as for anonymous classes.
        yk1.c_2.a(subClass.simpleName ?: subClass.toString(), baseClass)
    }

// Like Double.compare, but treats -0.0 and 0.0 as equal and orders NaN first.
fun compareDoubles(first: Double, second: Double): Int {
    if (first < second) {
        return -1
    }
    if (first > second) {
        return 1
    }
    if (first == second) {
        return 0
    }
    // This is reached only when at least one value is NaN. A NaN first with a number second gives
    // -1, so NaN sorts before numbers, and two NaNs give 0.
    if (!second.isNaN()) {
        return -1
    }
    if (!first.isNaN()) {
        return 1
    }
    return 0
}

/**
 * A SecurityException on the first read triggers one retry with the Binder calling identity
 * cleared. The finally block restores the identity even if the retry throws, and a second failure
 * propagates to the caller.
 */
fun readWithClearedIdentity(source: l5_2): Any? = try {
    source.x()
} catch (e: SecurityException) {
    val callingIdentity = Binder.clearCallingIdentity()
    try {
        source.x()
    } finally {
        Binder.restoreCallingIdentity(callingIdentity)
    }
}

/*
 * Groups stateless helpers on one object: a tolerant string formatter, null and argument checks,
 * numeric clamping and power-of-two rounding, a drawable lookup, unwrapping of nested cancellation
 * exceptions, and fixed attribute-id arrays. lenientFormat passes every argument through
 * lenientToString first, so a failing toString cannot abort formatting. The methods keep no state
 * between calls and need no particular call order.
 */
package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.q0_2
import com.plumewifi.plume.R
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

object AppUtils {
    /**
     * Fills each %s with the next argument and puts leftover arguments in brackets. For example,
     * ("x %s", 1, 2, 3) gives "x 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b %s". A null template
     * becomes the text "null".
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        var template = template.toString()
        @Suppress("UNCHECKED_CAST")
        var args = args as Array<Any?>
        for (i in args.indices) {
            // Converting everything up front means a throwing toString is handled once, before any
            // output is built.
            args[i] = lenientToString(args[i])
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Null becomes "null". If toString throws, a WARNING is logged and the result names the
     * object's class, its identity hash and the exception class, so one bad argument never fails
     * the whole format.
     */
    private fun lenientToString(o: Any?): String {
        return if (o == null) {
            "null"
        } else try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    fun isNullOrEmpty(string: String?): Boolean {
        // reads qa.e_2.a, which initialises that class
        qa.e_2.a
        return string == null || string.isEmpty()
    }

    fun checkNotNull(reference: Any?): Any {
        // Throws NullPointerException with this message for null; otherwise returns the same
        // reference.
        return Objects.requireNonNull<Any>(reference, "Argument must not be null")
    }

    fun checkArgument(expression: Boolean, errorMessage: String?) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /**
     * If min exceeds max, values below min still return min. A NaN input matches neither branch
     * and comes back as NaN.
     */
    fun clampFloat(f: Float, min: Float, max: Float) = when {
        f < min -> min
        f > max -> max
        else -> f
    }

    fun clampInt(n: Int, min: Int, max: Int) = when {
        n < min -> min
        n > max -> max
        else -> n
    }

    /**
     * Rounds up to a power of two. For 5: 5-1=4 has 29 leading zeros, so 1 shl 3 = 8. For 8 it
     * stays 8, and for 1 it gives 1 shl 0 = 1. Results hold for inputs from 1 to 2^30.
     */
    fun nextPowerOfTwo(x: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(x - 1))
    }

    fun getDrawable(
        context: Context,
        resId: Int,
    ): Drawable? {
        return q0_2.c().e(context, resId)
    }

    /**
     * Walks the cause chain through CancellationException wrappers and returns the first cause
     * that is not one, so a CancellationException caused by an IOException yields the IOException.
     * If the chain ends in null or reaches a self-cause, the original e is returned.
     */
    fun unwrapCancellation(e: Throwable): Throwable {
        var current: Throwable? = e
        while (current is CancellationException) {
            if (current == current.cause) {
                return e
            }
            current = current.cause
        }
        return current ?: e
    }

    val TAB_STYLEABLE = intArrayOf(R.attr.is_tab_selected, R.attr.network_title)
    val TITLE_STYLEABLE = intArrayOf(R.attr.icon, R.attr.show_subtitle, com.androidplot.R.attr.title)
    val ICON_STYLEABLE = intArrayOf(R.attr.icon_image)
}

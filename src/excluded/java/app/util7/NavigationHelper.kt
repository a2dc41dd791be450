/*
 * Routes a coroutine exception to the context's handler or to a_2.a, and provides long arithmetic
 * that copes with overflow. multiplyDivide tries plain long multiplication and falls back to a
 * 128-bit long division. elapsedUnits uses it to turn a seconds-and-nanoseconds difference into
 * whole units, saturating on overflow. Hex encoding, clamping and fragment-to-activity helpers
 * complete the set.
 */
package app.util7

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R
import datetime.DateTimeValue
import datetime.TimeUnits.DurationUnit2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.a_2
import app.util.pair.LongPair

/**
 * Selects the low 32 bits of a long, read as unsigned.
 */
private const val U_INT_MASK = 0xffffffffL

val TOOLBAR_ATTRS: IntArray = intArrayOf(R.attr.icon, R.attr.subtitle, com.androidplot.R.attr.title)

/**
 * When a handler exists and returns normally, the exception ends there. If the handler throws
 * something else, that failure is wrapped with the original added as suppressed. In every other
 * case the exception goes to a_2.a.
 */
fun CoroutineContext.handleCoroutineException(exception: Throwable) {
    try {
        this[CoroutineExceptionHandler]?.let { handler ->
            handler.handleException(this, exception)
            return
        }
    } catch (t: Throwable) {
        if (exception !== t) {
            val rx = RuntimeException("Exception while trying to handle coroutine exception", t)
            rx.addSuppressed(exception)
            a_2.a(this, rx)
        } else {
            a_2.a(this, exception)
        }
        return
    }
    a_2.a(this, exception)
}

/**
 * Returns quotient and remainder of this times multiplicand over divisor. A zero product from the
 * branches below marks overflow. For example, 3 with 1_000_000_000 over 1_000_000 gives (3000, 0).
 */
fun Long.multiplyDivide(multiplicand: Long, divisor: Long): LongPair {
    if (this == 0L || multiplicand == 0L) return LongPair(0, 0)
    val finiteMultiplier = when {
        multiplicand == -1L -> {
            if (this != Long.MIN_VALUE) -this else 0L
        }
        multiplicand == 1L -> {
            this
        }
        else -> {
            val result = this * multiplicand
            // Dividing back tests for overflow; a mismatch yields the 0 sentinel.
            if (result / multiplicand != this) 0L else result
        }
    }
    if (finiteMultiplier != 0L)
        return LongPair(finiteMultiplier / divisor, finiteMultiplier % divisor)
    return when {
        multiplicand == divisor -> LongPair(this, 0L)
        this == divisor -> LongPair(multiplicand, 0L)
        else -> wideMultiplyDivide(this, multiplicand, divisor)
    }
}

// Multiplies into a 128-bit two's complement value, then divides it bit by bit
private fun wideMultiplyDivide(a: Long, b: Long, c: Long): LongPair {
    val aSign = if (a >= 0L) 0L else -1L
    val bSign = if (b >= 0L) 0L else -1L
    val a0 = a and U_INT_MASK
    val a1 = (a shr 32) and U_INT_MASK
    val b0 = b and U_INT_MASK
    val b1 = (b shr 32) and U_INT_MASK
    // Sign extension of a negative operand acts as all ones in the upper 64 bits; these products
    // feed only the high half of the 128-bit result.
    val crossTerms = bSign * a0 + (a1 * b1 + aSign * b0)
    val product10 = a1 * b0
    val product01 = b1 * a0
    val product0 = a0 * b0
    val product1 = (product10 and U_INT_MASK) + (product01 and U_INT_MASK) + ((product0 shr 32) and U_INT_MASK)
    val product2 = ((product1 shr 32) and U_INT_MASK) + (crossTerms and U_INT_MASK) +
        ((product10 shr 32) and U_INT_MASK) + ((product01 shr 32) and U_INT_MASK)
    var numerator0 = ((product1 and U_INT_MASK) shl 32) or (product0 and U_INT_MASK)
    var numerator1 = (product2 and U_INT_MASK) or
        ((((product2 shr 32) and U_INT_MASK) + ((crossTerms shr 32) and U_INT_MASK) +
            ((a1 * bSign + aSign * b1) and U_INT_MASK)) shl 32)
    // Bit 127 of the product gives the sign; a negative product is negated so the division works
    // on a magnitude.
    val quotientSign = if (((numerator1 shr 63) and 1L) == 1L) -1 else 1
    if (quotientSign == -1) {
        // Two's-complement negation over 128 bits: both halves are inverted, and adding 1 carries
        // into the high half only when the low half wraps to zero.
        numerator0 = numerator0.inv() + 1L
        numerator1 = numerator1.inv()
        if (numerator0 == 0L) {
            numerator1 += 1L
        }
    }
    var quotient = 0L
    var roughRemainder = 0L
    // Shift-and-subtract division from the top bit. A negative running remainder means the shift
    // overflowed, so it is also at least the divisor.
    for (i in 127 downTo 0) {
        val divisibleBit = if (i < 64) (numerator0 shr i) else (numerator1 shr (i - 64))
        roughRemainder = (roughRemainder shl 1) or (divisibleBit and 1L)
        if (roughRemainder >= c || roughRemainder < 0) {
            roughRemainder -= c
            // A quotient bit at 63 or higher would not fit in a positive long.
            if (i >= 63) throw ArithmeticException("The result of a multiplication followed by division overflows a long")
            quotient = quotient or (1L shl i)
        }
    }
    // The remainder takes the product's sign, matching Kotlin's % operator.
    return LongPair(quotientSign * quotient, quotientSign * roughRemainder)
}

fun DateTimeValue.elapsedUnits(other: DateTimeValue, unit: DurationUnit2): Long {
    return try {
        var seconds = other.epochSeconds() - epochSeconds()
        var nanoseconds = (other.value.nano - value.nano).toLong()
        val divisor = unit.nanoseconds
        // Gives the nanosecond part the same sign as the seconds. For example, seconds 1 and nanos
        // -899_999_900 become 0 and 100_000_100, which is 100 in milliseconds.
        if (seconds > 0 && nanoseconds < 0) {
            seconds--
            nanoseconds += 1000_000_000L
        } else if (seconds < 0 && nanoseconds > 0) {
            seconds++
            nanoseconds -= 1000_000_000L
        }
        if (seconds == 0L) {
            nanoseconds / divisor
        } else {
            val seconds2nanos = seconds.multiplyDivide(1000_000_000L, divisor)
            val res = Math.addExact(seconds2nanos.first, Math.addExact(nanoseconds / divisor, Math.addExact(nanoseconds % divisor, seconds2nanos.second) / divisor))
            res
        }
    } catch (e: ArithmeticException) {
        // Overflow saturates toward the direction of other.
        if (this < other) Long.MAX_VALUE else Long.MIN_VALUE
    }
}

fun checkNotNullAtIndex(n: Any?, i: Int): Any = n ?: throw NullPointerException("at index $i")

val HEX_UPPER_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

val HEX_LOWER_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

fun ByteArray.toHexString(): String {
    // Upper-case digits, two characters per byte; a byte of -1 becomes "FF" because of the masks.
    val result = StringBuilder(size + size)
    forEach {
        val i = it.toInt()
        result.append(HEX_UPPER_DIGITS[(i and 0xF0) ushr 4])
        result.append(HEX_UPPER_DIGITS[i and 0x0F])
    }
    return result.toString()
}

fun Long.saturatedToInt(): Int = when {
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> this.toInt()
}

fun Fragment.requireAppCompatActivity() = requireActivity() as AppCompatActivity

/**
 * Throws when the activity is not an AppCompatActivity or has no support action bar.
 */
fun Fragment.requireActionBar() = requireAppCompatActivity().supportActionBar!!

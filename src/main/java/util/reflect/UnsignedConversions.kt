package util.reflect

import java.math.BigInteger

private val ULONG_MAX = BigInteger(ULong.MAX_VALUE.toString())

/**
 * Out-of-range values give null, for example 256 or -1.
 */
public fun Short.toUByteOrNull(): UByte? = if (this >= UByte.MIN_VALUE. toInt() && this <= UByte.MAX_VALUE. toInt()) {
    toByte(). toUByte()
} else null

public fun Long.toUIntOrNull(): UInt? = if (this >= UInt.MIN_VALUE. toLong() && this <= UInt.MAX_VALUE. toLong()) {
    toInt(). toUInt()
} else null

/**
 * Values above Long.MAX_VALUE wrap negative in toLong, and toULong restores the same bits: 2^64-1
 * becomes -1, then ULong.MAX_VALUE.
 */
public fun BigInteger.toULongOrNull(): ULong? = if (this >= BigInteger. ZERO && this <= ULONG_MAX) toLong(). toULong() else null

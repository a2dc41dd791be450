/*
 * Bridges app code to Ktor, kotlinx.serialization and java.time: it wraps byte arrays as read
 * channels, adds request parameters, converts wrapped date and time values within a zone, dims
 * views, and chooses serializers for Kotlin classes and types. builtinSerializer maps standard
 * collection, map, pair, triple and array classes to serializers built from element serializers
 * the caller has already resolved. serializersForTypes produces those element lists from type
 * arguments, either strictly through serializerForType or leniently.
 */
package app.util3

import android.view.View
import ik1.r_2
import ik1.s_2
import io.ktor.client.request.a_2
import io.ktor.utils.io.ByteReadChannel
import java.time.DateTimeException
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.text.StringsKt
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.TripleSerializer
import rk1.j_2
import rk1.k_2
import yk1.k0_2
import yk1.m0_2
import yk1.m1_2
import yk1.n1_2
import yk1.v0_2
import yk1.x0_2

fun byteArrayChannel(content: ByteArray): ByteReadChannel {
    return ByteReadChannel(content, 0, content.size)
}

/**
 * Null values are skipped entirely rather than added as "null"; all other values are added as
 * their toString text.
 */
fun a_2.appendParameter(key: String, value: Any?) {
    if (value == null) return
    a.j.d(key, value.toString())
}

fun createEmptyDeferred(): r_2<Any?> = s_2(null)

/**
 * c6.e_2.b is tried first, and the class is looked up in the m1_2.a map only when that yields
 * null.
 */
fun KClass<*>.serializerOrNull(): uk1.c_2<*>? =
    c6.e_2.b(this) ?: m1_2.a[this]

/**
 * atZone resolves a local time in a DST gap by shifting it forward, and one in an overlap by
 * taking the earlier offset, before converting to an instant.
 */
fun rk1.h_2.toInstant(
    timeZone: j_2,
): rk1.d_2 {
    return rk1.d_2(b.atZone(timeZone.a).toInstant())
}

fun rk1.d_2.toLocalDateTime(
    timeZone: j_2,
): rk1.h_2 {
    return try {
        // LocalDateTime.ofInstant throws DateTimeException when the result falls outside the
        // supported year range; the catch rethrows it as DateTimeArithmeticException with the
        // original as cause.
        rk1.h_2(LocalDateTime.ofInstant(b, timeZone.a))
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}

/**
 * atStartOfDay with a zone gives the earliest valid time on that date, which is later than
 * midnight when a DST gap starts at midnight.
 */
fun rk1.f_2.atStartOfDayIn(
    timeZone: j_2,
): rk1.d_2 {
    return rk1.d_2(b.atStartOfDay(timeZone.a).toInstant())
}

fun j_2.getOffsetAt(instant: rk1.d_2): k_2 =
    k_2(a.rules.getOffset(instant.b))

/**
 * Only alpha and clickability change; isEnabled is left unchanged.
 */
fun View.setViewEnabledState(enabled: Boolean) {
    if (enabled) {
        alpha = 1f
        isClickable = true
    } else {
        alpha = 0.5f
        isClickable = false
    }
}

/**
 * Reads serializers by position, so it needs one entry for list and set classes, two for maps,
 * Map.Entry and Pair, and three for Triple. For example, HashMap<String, Int> becomes k0_2 built
 * from serializers[0] and serializers[1]. When no branch matches, the null falls through to
 * c6.e_2.b with all serializers spread as arguments.
 */
fun builtinSerializer(
    type: KClass<Any>,
    types: List<KType>,
    serializers: List<uk1.c_2<Any?>>,
): uk1.c_2<out Any?>? =
    when (type) {
        Collection::class,
        List::class,
        MutableList::class,
        ArrayList::class,
        -> yk1.f_2(serializers[0])

        HashSet::class -> m0_2(serializers[0])

        Set::class,
        MutableSet::class,
        LinkedHashSet::class,
        -> x0_2(serializers[0])

        HashMap::class ->
            k0_2(
                serializers[0],
                serializers[1],
            )

        Map::class,
        MutableMap::class,
        LinkedHashMap::class,
        -> v0_2(serializers[0], serializers[1])

        Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        Pair::class -> PairSerializer(serializers[0], serializers[1])
        Triple::class ->
            TripleSerializer(
                serializers[0],
                serializers[1],
                serializers[2],
            )

        else ->
            if (type.java.isArray) {
                // Arrays take their element class from the first type argument's classifier.
                @Suppress("UNCHECKED_CAST")
                n1_2(
                    types[0].classifier as KClass<Any>,
                    serializers[0],
                )
            } else {
                null
            }
    } ?: c6.e_2.b(type, *serializers.toTypedArray())

fun bl1.c_2.serializerForType(type: KType): uk1.c_2<Any?> =
    k1.e_2.c(this, type, true) ?: rl1.e_2.e(rl1.e_2.d(type))

fun bl1.c_2.serializersForTypes(
    typeArguments: List<KType>,
    failOnMissingSerializer: Boolean,
): List<uk1.c_2<Any?>>? {
    return if (failOnMissingSerializer) {
        typeArguments.map { serializerForType(it) }
    } else {
        // The return inside map leaves serializersForTypes itself, so the first type without a
        // serializer makes the whole result null rather than a shorter list.
        typeArguments.map { k1.e_2.c(this, it, false) ?: return null }
    }
}

/**
 * A null text gives the empty string, as does a null result from StringsKt.P.
 */
fun substringAtSpaceOrEmpty(text: String?): String =
    text?.let { StringsKt.P(it, " ") } ?: ""

// Alternates the characters of both strings; the first may be one character longer.
fun interleave(first: String, second: String): String {
    // Rejects a second string that is longer, or a first string longer by two or more. "abc" and
    // "de" give "adbec", and equal lengths such as "ab" and "xy" give "axby".
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

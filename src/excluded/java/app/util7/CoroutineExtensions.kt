/*
 * Decodes protocol-buffer wire-format fields from byte arrays and supplies small coroutine, JSON,
 * settings-logging and action-sheet helpers. Each reader takes a start offset and returns the
 * offset just past what it consumed. It puts the decoded value into the shared ParseResult's
 * intValue, longValue or objectValue, so callers must read that field before the next call
 * overwrites it. readField and skipField send each field by its wire type to the varint,
 * fixed-width or length-prefixed readers, and recurse for groups. The coroutine helpers build
 * scopes, cancel them through their Job and run blocks without dispatching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util7

import app.actionsheet.items.IconTextItem
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.fragment.app.Fragment
import cancellation.CancellationUtils
import app.util.codec.IntListBuilder
import app.util.codec.ParseResult
import app.util.codec.ProtoCharsets
import app.util.codec.RepeatedFieldList
import app.util.codec.UnknownFieldSet
import com.google.android.gms.internal.clearcut.h_2
import com.google.android.gms.internal.clearcut.zzbb
import com.google.android.gms.internal.clearcut.zzco
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import com.plumewifi.plume.R
import coroutines.internal.ContextScope
import coroutines.internal.ScopedContinuation
import dispatchers.DispatcherProvider
import intrinsics.Undispatched
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.JsonTreeDecoder
import app.router.SettingsLogger
import app.speedtest2.FeatureStateResolver
import tasks.Task
import tasks.TaskContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Attribute ids in a fixed order, so a position in the array picks out one attribute.
 */
val DRAWER_ATTRS = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

val COORDINATOR_LAYOUT_ATTRS = intArrayOf(
    android.R.attr.layout_gravity,
    R.attr.layout_anchor,
    R.attr.layout_anchorGravity,
    R.attr.layout_behavior,
    R.attr.layout_dodgeInsetEdges,
    R.attr.layout_insetEdge,
    R.attr.layout_keyline
)

/**
 * Task completion callback that only logs a failed settings fetch and returns null whatever the
 * outcome.
 */
object SettingsFetchContinuation : TaskContinuation, FeatureStateResolver {
    override fun onComplete(task: Task): Any? {
        if (!task.isSuccessful()) {
            SettingsLogger.DEFAULT.logError("Error fetching settings.", task.getException())
        }
        return null
    }
}

/**
 * Stores one field under its full tag in fields and returns the next offset; a field number of
 * zero or an unsupported wire type (4, 6, 7) makes it throw.
 */
@Throws(zzco::class)
fun readField(tag: Int, bytes: ByteArray, position: Int, limit: Int, fields: UnknownFieldSet, result: ParseResult): Int {
    if (tag ushr 3 == 0) {
        throw zzco.b()
    }
    var currentPos = position
    // The low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-prefixed, 3 group
    // start, 5 fixed 32-bit.
    when (tag and 7) {
        0 -> {
            val value = readVarint64(bytes, currentPos, result)
            fields.addField(tag, result.longValue)
            return value
        }
        1 -> {
            fields.addField(tag, readLittleEndianLong(bytes, currentPos))
            return currentPos + 8
        }
        2 -> {
            val start = readVarint32(bytes, currentPos, result)
            val length = result.intValue
            // An empty payload stores zzbb.c instead of a slice of the buffer.
            fields.addField(tag, if (length == 0) zzbb.c else zzbb.g(bytes, start, length))
            return start + length
        }
        3 -> {
            val unknownFieldSetBuilder = UnknownFieldSet()
            // The end-group tag keeps the field number and sets wire type 4; for example, tag 0x0B
            // (field 1, type 3) ends at 0x0C.
            val endtag = (tag and 7.inv()) or 4
            var innerResult = 0
            while (currentPos < limit) {
                currentPos = readVarint32(bytes, currentPos, result)
                innerResult = result.intValue
                if (innerResult == endtag) {
                    break
                }
                // Nested fields, including nested groups, are collected into the fresh set by
                // recursion.
                currentPos = readField(innerResult, bytes, currentPos, limit, unknownFieldSetBuilder, result)
            }
            // Throws if reading ran past limit or the input ended before the matching end tag.
            if (currentPos > limit || innerResult != endtag) {
                throw zzco.c()
            }
            fields.addField(tag, unknownFieldSetBuilder)
            return currentPos
        }
        5 -> {
            fields.addField(tag, readLittleEndianInt(bytes, currentPos))
            return currentPos + 4
        }
        else -> {
            throw zzco.b()
        }
    }
}

/**
 * Assembles eight bytes, least significant first; masking each byte with 0xff stops sign extension
 * of negative bytes. Bytes 01 00 00 00 00 00 00 00 give 1. No bounds check, so eight bytes must
 * remain.
 */
fun readLittleEndianLong(bytes: ByteArray, position: Int): Long {
    val low = (bytes[position].toLong() and 0xffL) or
        ((bytes[position + 1].toLong() and 0xffL) shl 8) or
        ((bytes[position + 2].toLong() and 0xffL) shl 16) or
        ((bytes[position + 3].toLong() and 0xffL) shl 24) or
        ((bytes[position + 4].toLong() and 0xffL) shl 32) or
        ((bytes[position + 5].toLong() and 0xffL) shl 40) or
        ((bytes[position + 6].toLong() and 0xffL) shl 48)
    return ((bytes[position + 7].toLong() and 0xffL) shl 56) or low
}

/**
 * Reads a varint length, then that many bytes into objectValue; length 0 stores zzbb.c.
 */
fun readBytes(bytes: ByteArray, position: Int, result: ParseResult): Int {
    val start = readVarint32(bytes, position, result)
    val length = result.intValue
    if (length == 0) {
        result.objectValue = zzbb.c
        return start
    }
    result.objectValue = zzbb.g(bytes, start, length)
    return start + length
}

fun createCoroutineScope(ctx: CoroutineContext): CoroutineScope {
    // The element from DispatcherProvider.default() is added only when the context has no Job; a
    // context that has one is used unchanged.
    val context = if (ctx[Job] != null) ctx else ctx + DispatcherProvider.default()
    return ContextScope(context)
}

fun createCopyPasswordAction(copyCallback: () -> Unit, resources: Resources) = IconTextItem(
    iconResId = R.drawable.ic_copy_dark,
    label = resources.getString(R.string.adapt_settings_wifi_password_copy_action_label),
    onItemClicked = copyCallback
)

/**
 * Uses the same colour resource for the primary and secondary colours.
 */
fun createDeletePasswordAction(deleteCallback: () -> Unit, resources: Resources) =
    IconTextItem(
        iconResId = R.drawable.ic_as_delete,
        label = resources.getString(R.string.access_settings_wifi_password_delete_action_label),
        onItemClicked = deleteCallback,
        primaryColorResId = R.color.sore_600,
        secondaryColorResId = R.color.sore_600
    )

fun createEditPasswordAction(editCallback: () -> Unit, resources: Resources): IconTextItem {
    return IconTextItem(
        iconResId = R.drawable.ic_edit_black,
        label = resources.getString(R.string.adapt_settings_wifi_password_edit_action_label),
        onItemClicked = editCallback
    )
}

fun cancelScopeWithMessage(scope: CoroutineScope, message: String, cause: Throwable) =
    cancelScopeJob(scope, CancellationUtils.createCancellationException(message, cause))

/**
 * Throws IllegalStateException when the scope's context holds no Job, because there is nothing to
 * cancel.
 */
fun cancelScopeJob(scope: CoroutineScope, cancellation: CancellationException) {
    val job = scope.coroutineContext[Job]
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
    job.cancel(cancellation)
}

/**
 * Runs block at once on the calling thread inside a ScopedContinuation that shares the caller's
 * context, then returns its result directly or suspends until it finishes.
 */
suspend fun <R> startUndispatched(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { c ->
        val coroutine = ScopedContinuation(c.context, c)
        Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block)
    }

fun Fragment.requireBottomNavigationOwner() = requireActivity() as BottomNavigationOwner

/**
 * A scope without a Job counts as active.
 */
fun isScopeActive(scope: CoroutineScope): Boolean {
    return scope.coroutineContext[Job]?.isActive ?: true
}

fun <T> decodeWithDiscriminator(
    json: Json,
    discriminator: String,
    jsonElement: JsonObject,
    deserializer: DeserializationStrategy<T>
): T {
    // The decoder is given the discriminator key name and the deserializer's descriptor along with
    // the JSON object.
    val decoder = JsonTreeDecoder(json, jsonElement, discriminator, deserializer.descriptor)
    return decoder.decodeSerializableValue(deserializer)
}

/**
 * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns normally
 * so the caller can handle it.
 */
fun throwIfFatal(e: Throwable) {
    if (e is VirtualMachineError) {
        throw e
    }
    if (e is ThreadDeath) {
        throw e
    }
    if (e is LinkageError) {
        throw e
    }
}

/**
 * Moves past one field without storing it, following the same wire-type rules as readField; groups
 * are skipped recursively up to their end tag.
 */
@Throws(zzco::class)
fun skipField(tag: Int, bytes: ByteArray, position: Int, limit: Int, result: ParseResult): Int {
    if (tag ushr 3 == 0) {
        throw zzco.b()
    }
    when (tag and 7) {
        0 -> return readVarint64(bytes, position, result)
        1 -> return position + 8
        // Offset after the length varint plus the length.
        2 -> return readVarint32(bytes, position, result) + result.intValue
        3 -> {
            val endTag = (tag and 7.inv()) or 4
            var inner = position
            var innerTag = 0
            while (inner < limit) {
                inner = readVarint32(bytes, inner, result)
                innerTag = result.intValue
                if (innerTag == endTag) {
                    break
                }
                inner = skipField(innerTag, bytes, inner, limit, result)
            }
            if (inner > limit || innerTag != endTag) {
                throw zzco.c()
            }
            return inner
        }
        5 -> return position + 4
        else -> throw zzco.b()
    }
}

/**
 * Reads consecutive non-packed varint values that repeat the same tag. Once a value is added, it
 * stops at limit or when the next tag differs. It returns the offset of that differing tag, so the
 * caller reads the tag again.
 */
fun readRepeatedField(tag: Int, bytes: ByteArray, position: Int, limit: Int, list: RepeatedFieldList, result: ParseResult): Int {
    val intList = list as IntListBuilder
    var current = readVarint32(bytes, position, result)
    while (true) {
        intList.addInt(result.intValue)
        if (current >= limit) {
            return current
        }
        val next = readVarint32(bytes, current, result)
        if (tag != result.intValue) {
            break
        }
        current = readVarint32(bytes, next, result)
    }
    return current
}

/**
 * position is the index just after firstByte. Each later byte adds seven bits, up to five bytes in
 * total. For example, 0x96 0x01 gives 0x16 or (1 shl 7) = 150, and returns two past the start.
 */
fun readVarint32Slow(
    firstByte: Int,
    bytes: ByteArray,
    position: Int,
    result: ParseResult
): Int {
    var value = firstByte and 0x7f
    var positionTracker = position + 1
    val b1 = bytes[position]
    if (b1 >= 0) {
        result.intValue = value or (b1.toInt() shl 7)
        return positionTracker
    }
    value = value or ((b1.toInt() and 0x7f) shl 7)
    val b2 = bytes[positionTracker++]
    if (b2 >= 0) {
        result.intValue = value or (b2.toInt() shl 14)
        return positionTracker
    }
    value = value or ((b2.toInt() and 0x7f) shl 14)
    val b3 = bytes[positionTracker++]
    if (b3 >= 0) {
        result.intValue = value or (b3.toInt() shl 21)
        return positionTracker
    }
    value = value or ((b3.toInt() and 0x7f) shl 21)
    val b4 = bytes[positionTracker++]
    if (b4 >= 0) {
        // Bits of the fifth byte above bit 31 are lost in the shift.
        result.intValue = value or (b4.toInt() shl 28)
        return positionTracker
    }
    value = value or ((b4.toInt() and 0x7f) shl 28)
    // Skip the remaining continuation bytes of an oversized varint
    while (bytes[positionTracker++] < 0) {
    }
    result.intValue = value
    return positionTracker
}

/**
 * A byte of 0 to 127 is a whole varint; a negative byte has its continuation bit set and goes to
 * the slow path.
 */
fun readVarint32(bytes: ByteArray, position: Int, res: ParseResult): Int {
    var n = position
    var x: Int

    x = bytes[n++].toInt()
    if (x >= 0) {
        res.intValue = x
        return n
    }

    return readVarint32Slow(x, bytes, n, res)
}

/**
 * Reads a varint byte length, then varints until that many bytes are used; the last value ending
 * past the declared end makes it throw.
 */
@Throws(zzco::class)
fun readPackedVarint32(bytes: ByteArray, position: Int, list: RepeatedFieldList, result: ParseResult): Int {
    val intList = list as IntListBuilder
    var current = readVarint32(bytes, position, result)
    val end = result.intValue + current
    while (current < end) {
        current = readVarint32(bytes, current, result)
        intList.addInt(result.intValue)
    }
    if (current != end) {
        throw zzco.a()
    }
    return current
}

/**
 * A non-negative first byte is the whole value. Otherwise each byte adds seven bits at the next
 * shift until a byte with a clear top bit ends it.
 */
fun readVarint64(bytes: ByteArray, position: Int, result: ParseResult): Int {
    var current = position + 1
    val first = bytes[position].toLong()
    if (first >= 0L) {
        result.longValue = first
        return current
    }
    var next = bytes[current++]
    var value = (first and 0x7fL) or ((next.toInt() and 0x7f).toLong() shl 7)
    var shift = 7
    while (next < 0) {
        next = bytes[current]
        shift += 7
        value = value or ((next.toInt() and 0x7f).toLong() shl shift)
        current++
    }
    result.longValue = value
    return current
}

/**
 * Little-endian 32-bit read with the same masking as the 64-bit version; four bytes must remain.
 */
fun readLittleEndianInt(bytes: ByteArray, position: Int): Int {
    val low = (bytes[position].toInt() and 0xff) or
        ((bytes[position + 1].toInt() and 0xff) shl 8) or
        ((bytes[position + 2].toInt() and 0xff) shl 16)
    return ((bytes[position + 3].toInt() and 0xff) shl 24) or low
}

/**
 * Decodes the length-prefixed bytes as UTF-8 without checking them first; length 0 gives an empty
 * string.
 */
fun readString(bytes: ByteArray, position: Int, result: ParseResult): Int {
    val start = readVarint32(bytes, position, result)
    val length = result.intValue
    if (length == 0) {
        result.objectValue = ""
        return start
    }
    result.objectValue = String(bytes, start, length, ProtoCharsets.UTF_8)
    return start + length
}

@Throws(zzco::class)
fun readStringRequireUtf8(bytes: ByteArray, position: Int, result: ParseResult): Int {
    val start = readVarint32(bytes, position, result)
    val length = result.intValue
    if (length == 0) {
        result.objectValue = ""
        return start
    }
    val end = start + length
    // Throws when h_2.d returns false for the byte range, before any string is built.
    if (!h_2.d(bytes, start, end)) {
        throw zzco.d()
    }
    result.objectValue = String(bytes, start, length, ProtoCharsets.UTF_8)
    return end
}

/*
 * Helpers with no shared state, used from UI, parsing, I/O and coroutine code. The bundleOf
 * builder dispatches each value by runtime type to the matching Bundle putter. The three parse
 * functions (scaled value, float list, text list) all pass the reader and context to
 * ValueParser.parse, differing only in scale factor, converter and final flag. Sink.writeBytes
 * fills segments obtained from SegmentFactory in order. The continuation helpers either cast to,
 * wrap into or create a CancellableContinuationImpl.
 */
package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.webkit.internal.WebViewFeatureInternal
import app.animation.FloatPairProperty
import app.animation.LayerListProperty
import app.animation.ScaledFloatProperty
import app.animation.TextListProperty
import app.annotation.ComponentMarker
import app.buffer.BufferUtils
import app.common.TypeAdapterRegistry
import app.compat.BinderBundleCompat
import app.compat.SizeBundleCompat
import app.composition.ParserContext
import app.device.defaults.Sink
import app.device.defaults.Source
import app.json.FloatConverter
import app.json.LayerConverter
import app.json.TextConverter
import app.json.ValueConverter
import app.json.ValueParser
import app.network4.PackageNameProvider
import app.packing.SegmentFactory
import app.url.BaseUrl
import app.util2.ScaleUtils
import com.airbnb.lottie.parser.moshi.JsonReader
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel
import coroutines.CancelHandler
import coroutines.CancelHandlerWrapper
import coroutines.CancellableContinuation
import coroutines.CancellableContinuationImpl
import coroutines.internal.StackFrameContinuation
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.math.min
import providers.Provider
import providers.Tag
import webkit.FeatureFlag

/**
 * Delegates to FragmentManager.findFragment, which throws IllegalStateException when the view is
 * not inside a fragment.
 */
fun View.findFragmentOrThrow(): Fragment {
    return FragmentManager.findFragment(this)
}

/**
 * Collects every WebViewFeatureInternal value whose featureName equals the argument and returns
 * true if any of them is enabled, so one enabled match is enough.
 */
fun isWebViewFeatureEnabled(feature: String): Boolean {
    val allFeatureValues: MutableSet<FeatureFlag> = HashSet()
    Collections.addAll(allFeatureValues, *WebViewFeatureInternal.values())

    val featureValues: MutableSet<FeatureFlag> = HashSet()
    for (flagValue in allFeatureValues) {
        if (flagValue.featureName == feature) {
            featureValues.add(flagValue)
        }
    }
    // No match means the name is unknown, which throws instead of returning false; false is kept
    // for known but disabled features.
    if (featureValues.isEmpty()) {
        throw RuntimeException("Unknown feature $feature")
    }

    for (flagValue in featureValues) {
        if (flagValue.isEnabled) {
            return true
        }
    }
    return false
}

/**
 * True only when all four flags are set; any single false flag gives false.
 */
fun LocationCapabilitiesDataModel.areAllCapabilitiesSupported(): Boolean =
    hasFronthauls &&
        hasCaptivePortal &&
        hasCaptivePortalFronthaul &&
        isBandwidthThrottlingCapable

/**
 * Exact, case-sensitive comparison, so a scheme of "HTTPS" gives false.
 */
fun BaseUrl.isHttpsOrWssScheme(): Boolean =
    scheme == "https" || scheme == "wss"

/**
 * Values are multiplied by the dp scale only when withFloatScaling is set; otherwise the factor 1f
 * leaves them as parsed.
 */
internal fun parseScaledValue(
    reader: JsonReader,
    parserContext: ParserContext,
    withFloatScaling: Boolean
): ScaledFloatProperty =
    ScaledFloatProperty(
        ValueParser.parse(
            reader,
            parserContext,
            if (withFloatScaling) ScaleUtils.dpScale() else 1f,
            TypeAdapterRegistry.BUILDER_INSTANCE,
            false
        )
    )

/**
 * Copies byteCount bytes from source, starting at offset, into one segment after another. For
 * example, with 100 bytes free in the current segment and byteCount 250, it copies 100 bytes there
 * and the remaining 150 into later segments. With byteCount 0 the body still runs once and copies
 * nothing.
 */
internal fun Sink.writeBytes(
    source: ByteArray,
    offset: Int,
    byteCount: Int
) {
    var offsetVar = offset
    var byteCountVar = byteCount
    var c = SegmentFactory.writableSegment(this, 1, null)
    do {
        // Each copy is limited both by the bytes still to write and by the free room in the
        // segment, data.size minus limit.
        val toCopy = min(byteCountVar, c.data.size - c.limit)
        BufferUtils.writeBytes(
            c,
            source,
            offsetVar,
            toCopy
        )

        offsetVar += toCopy
        byteCountVar -= toCopy

        // Move to next segment if more data left to write
        if (byteCountVar > 0) {
            c = SegmentFactory.writableSegment(
                this,
                1,
                c
            )
        }
    } while (byteCountVar > 0)
}

/**
 * Looks up a string resource named google_app_id in the given package, returning null when the
 * resource is absent or cannot be read.
 */
fun getGoogleAppIdFromMetadataElseFromResources(
    context: Context,
    correctPackageName: String?
): String? {
    Objects.requireNonNull(context, "null reference")
    val resources = context.resources
    val resourceId =
        resources.getIdentifier(
            "google_app_id",
            "string",
            if (TextUtils.isEmpty(correctPackageName)) {
                PackageNameProvider.packageName(
                    context
                )
            } else {
                correctPackageName
            }
        )
    // getIdentifier returns 0 when no such resource exists.
    if (resourceId == 0) {
        return null
    }
    // A NotFoundException is swallowed and the call falls through to return null.
    try {
        return resources.getString(resourceId)
    } catch (exception: Resources.NotFoundException) {
    }
    return null
}

/**
 * Returns the first static method of this class that carries [ComponentMarker], or null.
 */
internal fun Class<*>.findAnnotatedCreatedHiltComponentOrNull(): Method? {
    // Only this class's own declared methods are searched, not inherited ones, and because
    // reflection returns them in no fixed order, "first" means the first in that order.
    return declaredMethods
        .filter { method -> Modifier.isStatic(method.modifiers) }
        .firstOrNull { method ->
            method
                .annotations
                .any { methodAnnotation ->
                    methodAnnotation is ComponentMarker
                }
        }
}

/**
 * The bundle is sized to the pair count. Branch order matters: Bundle is tested before Parcelable,
 * CharSequence before Parcelable and Serializable, and arrays before Serializable, so each value
 * gets the most specific putter. Any unsupported type throws IllegalArgumentException.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null value still adds the key, stored as a null String.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The component type comes from the array's runtime class, not its contents, so
                // arrayOf<Any>("a") has component Object and throws.
                val componentType = value::class.java.componentType
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence so that String arrays use
                    // putStringArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other Serializable component type stores the whole array as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> {
                // Values arriving here are neither Parcelable nor Serializable; IBinder, Size and
                // SizeF go through compat helpers, and anything else throws.
                when {
                    value is IBinder -> {
                        BinderBundleCompat.putBinder(bundle, key, value)
                    }
                    value is Size -> {
                        SizeBundleCompat.putSize(bundle, key, value)
                    }
                    value is SizeF -> {
                        SizeBundleCompat.putSizeF(bundle, key, value)
                    }
                    else -> {
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value type $valueType for key \"$key\""
                        )
                    }
                }
            }
        }
    }
    return bundle
}

/**
 * Casts to CancellableContinuationImpl, so any other implementation fails with ClassCastException,
 * and wraps the handler in CancelHandlerWrapper before registering it.
 */
internal fun CancellableContinuation<*>.attachObserver(
    handler: CancelHandler
) = (this as CancellableContinuationImpl<*>).invokeOnCancellation(CancelHandlerWrapper(handler))

/**
 * A Tag is cast to clazz, throwing ClassCastException on a type mismatch. A Provider is unwrapped
 * through component() recursively until a Tag is found. Any other holder fails with
 * IllegalStateException.
 */
fun <T : Any> Any.resolveComponent(clazz: Class<T>): T {
    return when (this) {
        is Tag -> clazz.cast(this)
        is Provider -> component().resolveComponent(clazz)
        else ->
            error(
                "Given component holder ${this::class.java} does not implement ${Tag::class.java} or ${Provider::class.java}"
            )
    }
}

/**
 * Any continuation that is not a StackFrameContinuation gets a new instance. Otherwise the
 * reusable instance is returned if it reports isReusable, and a new one is created if not.
 */
internal val Continuation<*>.getOrCreateCancellableContinuation: CancellableContinuationImpl<*>
    get() {
        if (this !is StackFrameContinuation<*>) {
            return CancellableContinuationImpl(this, 1)
        }
        val cancellableContinuation = reusableCancellableContinuation()?.takeIf { continuation ->
            continuation.isReusable()
        }

        return cancellableContinuation ?: CancellableContinuationImpl(this, 2)
    }

/**
 * Uses a fixed scale of 1.0f, so values are not scaled; the converter decides the element type T.
 */
fun <T> parseFloatList(
    reader: JsonReader,
    parserContext: ParserContext,
    floatConverter: ValueConverter<T>
): List<T> = ValueParser.parse(
    reader,
    parserContext,
    1.0f,
    floatConverter,
    false
)

/**
 * Parses with the default float converter and wraps the list.
 */
internal fun parseFloatPair(
    reader: JsonReader,
    parserContext: ParserContext
): FloatPairProperty = FloatPairProperty(parseFloatList(reader, parserContext, FloatConverter.DEFAULT))

/**
 * Parses with the default layer converter and wraps the list.
 */
internal fun parseLayerList(
    reader: JsonReader,
    parserContext: ParserContext
): LayerListProperty = LayerListProperty(parseFloatList(reader, parserContext, LayerConverter.DEFAULT))

/**
 * Unlike the other parsers, this always applies the dp scale and passes true as the final flag.
 */
internal fun parseTextList(
    reader: JsonReader,
    parserContext: ParserContext
): TextListProperty {
    return TextListProperty(
        ValueParser.parse(
            reader,
            parserContext,
            ScaleUtils.dpScale(),
            TextConverter.DEFAULT,
            true
        )
    )
}

/**
 * For the text "abc" the selection becomes 3, which places the cursor after the last character;
 * the same EditText is returned for chaining.
 */
fun EditText.focusAndMoveCursorToEnd(): EditText =
    apply {
        requestFocus()
        setSelection(text.length)
    }

internal fun throwUnsupportedSource(source: Source, offset: Int) {
    // There is never a sink to write into, so this always fails with a NullPointerException.
    val sink: Sink? = null
    SegmentFactory.writableSegment(sink!!, 1, null)
    throw NullPointerException()
}

/**
 * Adds up the element hash codes, counting null as 0, so the result does not depend on order; for
 * example {1, 2} gives 3. Sums past Int range wrap around.
 */
internal fun Set<*>.hashCodeOf(): Int =
    sumOf { element -> element?.hashCode() ?: 0 }

/**
 * Scans the parallel arrays only up to the shorter length and returns the value for the first
 * matching key. For example, keys ["a","b"] with values ["1"] give keyCount 1, so looking up "b"
 * returns null.
 */
fun findValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    val keyCount = keys.size.coerceAtMost(values.size)

    repeat(keyCount) { i ->
        val currentKey = keys[i]
        // A null key matches a null entry in keys.
        if (key == null && currentKey == null || key == currentKey) {
            return values[i]
        }
    }

    return null
}

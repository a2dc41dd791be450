/*
 * Gathers unrelated static helpers in a companion object: building an enum serializer with
 * per-constant names and annotations, throwing EOFException when a discard exceeds what is
 * available, testing MotionEvent source bits, reading an optional form string and classifying
 * UTF-8 bytes. The class also serves as a pass-through byte array converter, exposed as two
 * separate instances.
 */
package app.util8

import android.view.MotionEvent
import app.serialization2.Codec
import conversion.ByteArrayConverter
import forms.FormParams
import java.io.EOFException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class LocationCapabilitiesFeatureName : ByteArrayConverter, Codec {

    /**
     * A null input returns null; any non-null value that is not a ByteArray throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? = o as ByteArray?

    companion object {
        @JvmField
        val converter = LocationCapabilitiesFeatureName()

        @JvmField
        val codec = LocationCapabilitiesFeatureName()

        @JvmStatic
        fun <T : Enum<T>> createAnnotatedEnumSerializer(
            serialName: String,
            values: Array<T>,
            names: Array<String?>,
            annotations: Array<Array<Annotation>?>
        ): KSerializer<T> {
            val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
            values.forEachIndexed { i, value ->
                val elementName = names.getOrNull(i) ?: value.name
                // The name comes from the same index in names, falling back to the constant's own
                // name when that slot is missing or null.
                descriptor.addElement(elementName, false)
                // Annotations are pushed right after their element is added, so each one attaches
                // to that element and not the previous one.
                annotations.getOrNull(i)?.forEach { annotation ->
                    descriptor.pushAnnotation(annotation)
                }
            }
            return EnumSerializer(serialName, values, descriptor)
        }

        @JvmStatic
        fun discardFailedForWriting(count: Int, available: Int): Nothing =
            throw EOFException("Unable to discard $count bytes: only $available available for writing")

        @JvmStatic
        fun discardFailedForReading(count: Int, available: Int): Nothing =
            throw EOFException("Unable to discard $count bytes: only $available available for reading")

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set, e.g. event source 0x3 with source 0x1 gives 0x1 and
            // true, but with 0x5 gives 0x1 and false.
            return (event.source and source) == source
        }

        @JvmStatic
        fun getStringOrNull(params: FormParams, key: String): String? {
            // A missing key and a key holding an explicit null both return null.
            if (params.has(key) && !params.isNull(key)) {
                return params.getString(key)
            }
            return null
        }

        // UTF-8 continuation bytes are -128..-65 as signed bytes
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // For example, 'A' (65) and lead byte 0xC3 (-61) give true, while 0xBF (-65) gives
            // false.
            return b > -65
        }
    }
}

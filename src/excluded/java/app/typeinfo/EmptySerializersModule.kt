/*
 * Reads and writes kotlinx.datetime LocalDateTime values as plain strings through the Codec
 * interface. It writes the value's toString output and reads it back with parse.
 */
package app.typeinfo

import app.serialization2.Codec
import codec.NestedReader
import codec.NestedWriter
import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import serialinternal.PrimitiveDescriptor

object EmptySerializersModule : Codec<LocalDateTimeValue> {

    /**
     * Declared as a STRING primitive named LocalDateTime, so formats treat each value as a single
     * string rather than a structure.
     */
    override val descriptor: PrimitiveDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING) as PrimitiveDescriptor

    /**
     * parse expects the ISO-8601 form that toString produces, so values round-trip; text in any
     * other form makes it throw.
     */
    override fun deserialize(decoder: NestedReader): LocalDateTimeValue =
        LocalDateTimeValue.Companion.parse(decoder.readString())

    override fun serialize(encoder: NestedWriter, value: LocalDateTimeValue) {
        encoder.writeString(value.toString())
    }
}

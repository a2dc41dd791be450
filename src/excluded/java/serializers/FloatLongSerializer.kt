/*
 * Builds an AppComponent from a list of nullable doubles, with the first item as a Float and the
 * second as a Long. The descriptor comes from that list serializer, but writing goes through
 * AppComponent's own serializer.
 */
package serializers

import androidx.fragment.app.orZero
import app.motion.AppComponent
import app.serialization2.KSerializer
import builtins.ListSerializer
import builtins.nullable
import builtins.serializer
import codec.Decoder
import codec.Encoder
import serialization.descriptor.SerialDescriptor

object FloatLongSerializer : KSerializer<AppComponent> {
    private val serializer = ListSerializer(Double.serializer().nullable)

    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): AppComponent {
        val deserialized = decoder.decodeSerializableValue(serializer)

        // The list needs at least two items or indexing throws. For [2.5, 7.9] the result is 2.5f
        // and 7, because toLong truncates. A null item is passed through orZero.
        return AppComponent(
            (deserialized[0]?.toFloat()).orZero(),
            (deserialized[1]?.toLong()).orZero()
        )
    }

    override fun serialize(encoder: Encoder, value: AppComponent) {
        encoder.encodeSerializableValue(AppComponent.serializer(), value)
    }
}

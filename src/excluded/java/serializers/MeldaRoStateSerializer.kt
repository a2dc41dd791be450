/*
 * Decodes a MeldaRoHistoryStateApiModel from a list of nullable Longs. Index 0 picks the state by
 * enum ordinal, and index 1 gives lastModifiedAt. Encoding writes the model through its own
 * serializer, not this list shape.
 */
package serializers

import androidx.fragment.app.orZero
import app.serialization2.KSerializer
import builtins.ListSerializer
import builtins.nullable
import builtins.serializer
import codec.Decoder
import codec.Encoder
import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import serialization.descriptor.SerialDescriptor
import serialization.descriptor.nullable
import meldaro.model.MeldaRoHistoryStateApiModel

object MeldaRoStateSerializer : KSerializer<MeldaRoHistoryStateApiModel> {
    private val serializer = ListSerializer(Long.serializer().nullable)

    /**
     * Marked nullable although decoding always returns a value.
     */
    override val descriptor: SerialDescriptor = serializer.descriptor.nullable

    override fun deserialize(decoder: Decoder): MeldaRoHistoryStateApiModel {
        // A list with fewer than two elements throws when indexed below, and any elements after
        // index 1 are ignored.
        val deserialized = decoder.decodeSerializableValue(serializer)

        // A null first element maps to enum ordinal 4. An ordinal outside the enum's range throws.
        return MeldaRoHistoryStateApiModel(
            state = MeldaRoStateTypeApiModel.values()[deserialized[0]?.toInt() ?: 4],
            lastModifiedAt = (deserialized[1]).orZero()
        )
    }

    override fun serialize(encoder: Encoder, value: MeldaRoHistoryStateApiModel) {
        // This writes the model's own serialized form rather than the list form that deserialize
        // reads.
        encoder.encodeSerializableValue(MeldaRoHistoryStateApiModel.serializer(), value)
    }
}

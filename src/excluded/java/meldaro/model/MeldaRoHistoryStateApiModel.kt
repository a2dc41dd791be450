package meldaro.model

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import kotlinx.serialization.Serializable
import serializers.MeldaRoStateSerializer

/**
 * Encoding and decoding go through MeldaRoStateSerializer, not the generated serializer.
 */
@Serializable(with = MeldaRoStateSerializer::class)
data class MeldaRoHistoryStateApiModel(
    val motionType: MeldaRoStateTypeApiModel,
    val timestamp: Long
)

package com.galdenix.wifi.data.device.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Body of PUT devices/{mac} that sets the device's owner; a null personId gives the device back to the household.
 * The device's owner is the personId the device list reads. Its serializer writes the null itself, as the client's
 * Json drops null fields.
 */
@Serializable(with = DevicePersonAssignmentApiModel.Serializer::class)
data class DevicePersonAssignmentApiModel(val personId: String?) {

    object Serializer : KSerializer<DevicePersonAssignmentApiModel> {
        override val descriptor = JsonObject.serializer().descriptor

        override fun serialize(encoder: Encoder, value: DevicePersonAssignmentApiModel) =
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { put("personId", JsonPrimitive(value.personId)) })

        override fun deserialize(decoder: Decoder) =
            DevicePersonAssignmentApiModel((decoder as JsonDecoder).decodeJsonElement().let { it as JsonObject }["personId"]?.jsonPrimitive?.contentOrNull)
    }
}

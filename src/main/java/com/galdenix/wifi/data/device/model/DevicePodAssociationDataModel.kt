/*
 * Models a pod association as either a parent or a child entry, both serializable, where each
 * variant overrides the shared id but reads it from its own JSON key.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DevicePodAssociationDataModel(open val id: String) {

    @Serializable
    data class Parent(
        @SerialName("parentId")
        override val id: String,
        val nickname: String,
        val isResidentialGateway: Boolean,
    ) : DevicePodAssociationDataModel(id)

    @Serializable
    data class Child(
        @SerialName("childId")
        override val id: String,
        val nickname: String,
        @SerialName("parentId")
        val parentId: String,
        val radio: String,
        val channel: Int,
        val connectionMedium: ConnectionMediumDataModel,
    ) : DevicePodAssociationDataModel(id)
}

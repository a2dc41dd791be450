/*
 * Subnet choices as a parcelable sealed hierarchy, each defined by its first three octets. The
 * label, the SubnetAddress and the allowed value range for each of the four octets are all derived
 * from those octets. Custom takes its editableOctets and ranges from a parent preset, so edited
 * values keep that preset's limits.
 */
package com.galdenix.wifi.ui.settings.ipsubnet.model

import address.SubnetAddress
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubnetTypeUiModel(
    open val octet1: Short,
    open val octet2: Short,
    open val octet3: Short,
    val editableOctets: SubnetEditableOctets
) : Parcelable {

    /**
     * For Subnet192 this gives "192.168.0.x".
     */
    open val label: String
        get() = "${octet1}.${octet2}.${octet3}.x"

    open val subnet: SubnetAddress?
        get() = SubnetAddress(
            octet1,
            octet2,
            octet3
        )

    /**
     * Each of the four octets may take any value from 0 to 255 unless a subtype narrows this.
     */
    open val octetRanges: List<IntRange> get() = listOf((0..255), (0..255), (0..255), (0..255))

    @Parcelize
    object Subnet192 : SubnetTypeUiModel(
        octet1 = 192,
        octet2 = 168,
        octet3 = 0,
        editableOctets = SubnetEditableOctets.Three
    )

    @Parcelize
    object Subnet172 : SubnetTypeUiModel(
        octet1 = 172,
        octet2 = 16,
        octet3 = 0,
        editableOctets = SubnetEditableOctets.TwoAndThree
    ) {
        // The second octet is limited to 16..31, so 172.32.0.x falls outside the allowed range.
        override val octetRanges: List<IntRange> get() = listOf((0..255), (16..31), (0..255), (0..255))
    }

    @Parcelize
    object Subnet10 : SubnetTypeUiModel(
        octet1 = 10,
        octet2 = 0,
        octet3 = 0,
        editableOctets = SubnetEditableOctets.TwoAndThree
    )

    @Parcelize
    object NotAvailable : SubnetTypeUiModel(
        octet1 = 0,
        octet2 = 0,
        octet3 = 0,
        editableOctets = SubnetEditableOctets.Three
    ) {
        /**
         * This type has no address, so callers must handle a null subnet.
         */
        override val subnet: SubnetAddress? get() = null
        override val label: String get() = ""
    }

    @Parcelize
    data class Custom(
        override val octet1: Short,
        override val octet2: Short,
        override val octet3: Short,
        val parent: SubnetTypeUiModel
    ) : SubnetTypeUiModel(
        octet1 = octet1,
        octet2 = octet2,
        octet3 = octet3,
        editableOctets = parent.editableOctets
    ) {
        /**
         * For example, Custom(172, 20, 5, Subnet172) gets the label "172.20.5.x" and keeps 16..31
         * for its second octet.
         */
        override val octetRanges: List<IntRange> get() = parent.octetRanges
    }
}

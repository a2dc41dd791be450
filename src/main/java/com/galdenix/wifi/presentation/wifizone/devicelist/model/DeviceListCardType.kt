/*
 * Lists the kinds of device list card as a sealed, Parcelable hierarchy, so a card type can be
 * written to a Parcel and matched exhaustively with when.
 */
package com.galdenix.wifi.presentation.wifizone.devicelist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeviceListCardType : Parcelable {

    @Parcelize
    object Approved : DeviceListCardType()

    @Parcelize
    object Unapproved : DeviceListCardType()

    @Parcelize
    object Blocked : DeviceListCardType()

    @Parcelize
    object Quarantined : DeviceListCardType()

    /**
     * Data classes compare by all fields, so two user-defined cards are equal only when both id
     * and title match.
     */
    @Parcelize
    data class UserDefined(
        val id: String,
        val title: String,
    ) : DeviceListCardType()

    @Parcelize
    object All : DeviceListCardType()

    @Parcelize
    object Others : DeviceListCardType()

    @Parcelize
    data class Node(
        val nodeId: String,
        val nickname: String,
    ) : DeviceListCardType()

    @Parcelize
    data class Employee(
        val employeeId: String,
        val employeeName: String,
    ) : DeviceListCardType()
}

/*
 * Defines five parcelable singletons, each naming one IP field by a fixed string, so the chosen
 * field can be stored in a Parcel. Each object writes one placeholder int. Its CREATOR reads that
 * int back and returns the same object, so unparcelling never creates a new instance.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, these five objects are its only subtypes. name is never parcelled,
 * because it is fixed per object.
 */
sealed class IpFieldNavigationArgument(val name: String) : Parcelable {

    object GatewayNavigationArgument : IpFieldNavigationArgument("GATEWAY") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GatewayNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): GatewayNavigationArgument {
                // Consumes the int written by writeToParcel so the read position stays in step
                // with the write side. The value itself is ignored.
                parcel.readInt()
                return GatewayNavigationArgument
            }

            override fun newArray(size: Int): Array<GatewayNavigationArgument?> = arrayOfNulls(size)
        }

        /**
         * Returning 0 declares that the parcelled form holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int is only a placeholder. Which object comes back depends on the CREATOR that
            // is used, not on this value.
            out.writeInt(1)
        }
    }

    object PrimaryDnsNavigationArgument : IpFieldNavigationArgument("PRIMARY_DNS") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaryDnsNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): PrimaryDnsNavigationArgument {
                parcel.readInt()
                return PrimaryDnsNavigationArgument
            }

            override fun newArray(size: Int): Array<PrimaryDnsNavigationArgument?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SecondaryDnsNavigationArgument : IpFieldNavigationArgument("SECONDARY_DNS") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondaryDnsNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): SecondaryDnsNavigationArgument {
                parcel.readInt()
                return SecondaryDnsNavigationArgument
            }

            override fun newArray(size: Int): Array<SecondaryDnsNavigationArgument?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This object's name is "FIXED_IP", not a string derived from StaticIp, so code that compares
     * names must use that value.
     */
    object StaticIpNavigationArgument : IpFieldNavigationArgument("FIXED_IP") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StaticIpNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): StaticIpNavigationArgument {
                parcel.readInt()
                return StaticIpNavigationArgument
            }

            override fun newArray(size: Int): Array<StaticIpNavigationArgument?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SubnetNavigationArgument : IpFieldNavigationArgument("SUBNET") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubnetNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): SubnetNavigationArgument {
                parcel.readInt()
                return SubnetNavigationArgument
            }

            override fun newArray(size: Int): Array<SubnetNavigationArgument?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // If fields are ever added, this method and createFromParcel must write and read them
            // in the same order.
            out.writeInt(1)
        }
    }
}

/*
 * Holds a port number and its PortNumberType as a Parcelable value, with equality and hashing over
 * both fields. writeToParcel writes the number and then the type's enum name. ParcelCreator reads
 * them back in that order and rebuilds the type with valueOf.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.model

import android.os.Parcel
import android.os.Parcelable

class PortEditorResult(
    val portNumber: Int,
    val portNumberType: PortNumberType
) : Parcelable {

    override fun toString(): String {
        return "PortEditorResult(portNumber=$portNumber, portNumberType=$portNumberType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortEditorResult) return false

        if (portNumber != other.portNumber) return false
        if (portNumberType != other.portNumberType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = portNumber.hashCode()
        result = 31 * result + portNumberType.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(portNumber)
        // createFromParcel reads an Int and then this String, so the two writes must stay in this
        // order.
        out.writeString(portNumberType.name)
    }

    class ParcelCreator : Parcelable.Creator<PortEditorResult> {
        override fun createFromParcel(parcel: Parcel): PortEditorResult {
            return PortEditorResult(parcel.readInt(), PortNumberType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PortEditorResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortEditorResult> = ParcelCreator()
    }
}

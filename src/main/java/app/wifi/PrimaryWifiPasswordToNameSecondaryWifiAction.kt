/*
 * Describes the navigation action from the password selection screen to the screen that names a
 * secondary network. It passes a WPA3 SSID and encryption key as string arguments. Equality and
 * hashing depend on those two strings only.
 */
package app.wifi

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

class PrimaryWifiPasswordToNameSecondaryWifiAction(
    wpa3Ssid: String, wpa3EncryptionKey: String
) : ArgumentsProvider {
    val wpa3Ssid: String = wpa3Ssid
    val wpa3EncryptionKey: String = wpa3EncryptionKey
    override fun getId(): Int {
        return R.id.action_primaryWiFiPasswordSelectionFragment_to_nameSecondaryWifiFragment
    }

    /**
     * Builds a new Bundle on each call, under the keys "wpa3Ssid" and "wpa3EncryptionKey". The
     * receiving screen must use the same keys.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("wpa3Ssid", this.wpa3Ssid)
        result.putString("wpa3EncryptionKey", this.wpa3EncryptionKey)
        return result
    }

    override fun toString(): String {
        return ("ActionPrimaryWiFiPasswordSelectionFragmentToNameSecondaryWifiFragment(wpa3Ssid=" + this.wpa3Ssid + ", wpa3EncryptionKey=" + this.wpa3EncryptionKey + ")")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PrimaryWifiPasswordToNameSecondaryWifiAction
        if (wpa3Ssid != that.wpa3Ssid) return false
        if (wpa3EncryptionKey != that.wpa3EncryptionKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = wpa3Ssid.hashCode()
        result = 31 * result + wpa3EncryptionKey.hashCode()
        return result
    }
}

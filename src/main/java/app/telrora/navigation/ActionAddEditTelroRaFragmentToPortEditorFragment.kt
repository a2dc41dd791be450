/*
 * Describes a navigation action that opens the port editor with a port number type and an optional
 * port. The type is packed under "portNumberType" and the port under "port".
 */
package app.telrora.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortNumberType
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionAddEditTelroRaFragmentToPortEditorFragment(
    val portNumberType: PortNumberType,
    val port: String?
) : ArgumentsProvider {
    override fun getId(): Int = R.id.action_addEditTelroRaFragment_to_portEditorFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // Parcelable takes priority over Serializable. If the type implements neither,
        // UnsupportedOperationException is thrown and the Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(PortNumberType::class.java)) {
            __result.putParcelable("portNumberType", this.portNumberType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortNumberType::class.java)) {
            __result.putSerializable("portNumberType", this.portNumberType as Serializable)
        } else {
            throw UnsupportedOperationException("${PortNumberType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null port is stored as-is, so the receiver must accept a null value under "port".
        __result.putString("port", this.port)
        return __result
    }
}

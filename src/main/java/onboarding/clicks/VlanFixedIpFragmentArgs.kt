/*
 * Reads the VLAN fixed-IP screen's optional argument from a navigation Bundle. A missing key
 * yields null. A present key is cast to VlanFixedIpUiModel only if that type is Parcelable or
 * Serializable, and otherwise throws UnsupportedOperationException.
 */
package onboarding.clicks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import java.io.Serializable

data class VlanFixedIpFragmentArgs(
    val vlanFixedIp: VlanFixedIpUiModel? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VlanFixedIpFragmentArgs {
            // The bundle's class loader is set to this class's loader so it can resolve
            // VlanFixedIpUiModel when the value is read.
            bundle.setClassLoader(VlanFixedIpFragmentArgs::class.java.classLoader)
            val vlanFixedIp: VlanFixedIpUiModel?
            if (bundle.containsKey("vlanFixedIp")) {
                // This checks the model's class, not the stored value, so the outcome is the same
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(VlanFixedIpUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(VlanFixedIpUiModel::class.java)
                ) {
                    // A key that is present but mapped to null also yields null, the same as an
                    // absent key.
                    vlanFixedIp = bundle.get("vlanFixedIp") as VlanFixedIpUiModel?
                } else {
                    throw UnsupportedOperationException(
                        VlanFixedIpUiModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                vlanFixedIp = null
            }
            return VlanFixedIpFragmentArgs(vlanFixedIp)
        }
    }
}

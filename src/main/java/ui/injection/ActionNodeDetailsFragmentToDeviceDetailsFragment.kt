/*
 * Supplies a navigation action id and a Bundle that carries the device MAC under the key "mac" as
 * the destination's arguments.
 */
package ui.injection

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class ActionNodeDetailsFragmentToDeviceDetailsFragment(
    val mac: String
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("mac", this.mac)
        return result
    }

    override fun getId(): Int = R.id.action_nodeDetailsFragment_to_deviceDetailsFragment
}

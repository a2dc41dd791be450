/*
 * Converts the API's two-valued LTE service config into a Boolean, ENABLED giving true and
 * DISABLED false.
 */
package app.mapper7

import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel

class ConfigStateMapper : DomainMapper<
        LteStateResponseApiModel.ConfigState,
        Boolean>() {
    override fun map(input: LteStateResponseApiModel.ConfigState): Boolean {
        // The when has no else branch, so a new ConfigState constant stops compilation until it is
        // mapped here.
        return when (input) {
            LteStateResponseApiModel.ConfigState.ENABLED -> true
            LteStateResponseApiModel.ConfigState.DISABLED -> false
        }
    }
}

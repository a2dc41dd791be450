/*
 * Reduces the API's nullable enabled, config, unrestricted and unlimited fields to one
 * EnablementState, testing them in a fixed priority order where the first matching branch wins.
 */
package app.mapper7

import app.domain.EnablementState
import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel

internal class EnablementStateMapper : DomainMapper<
        LteEnablementStateApiModel,
        EnablementState>() {
    override fun map(input: LteEnablementStateApiModel): EnablementState {
        // A null config yields Missing only once enabled is known to be true. Restricted is tested
        // before Limited, so unrestricted=false with unlimited=false gives Restricted. A null
        // unrestricted or unlimited falls through to Full.
        return when {
            input.enabled == null -> EnablementState.Unknown
            input.enabled == false -> EnablementState.Disabled
            input.config == null -> EnablementState.Missing
            input.enabled == true && input.unrestricted == false -> EnablementState.Enabled.Restricted
            input.enabled == true && input.unlimited == false -> EnablementState.Enabled.Limited
            else -> EnablementState.Enabled.Full
        }
    }
}

/*
 * Turns an LTE state response and an enablement state into an LteServiceState, handing the link
 * status and the service configuration to two injected mappers.
 */
package app.mapper7

import androidx.fragment.app.orFalse
import app.domain.EnablementState as LteEnablementState
import app.domain.LteServiceState
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import mapper.DomainMapper
internal class LteEnablementStateMapper(
    lteServiceConfigApiToDataMapper: ConfigStateMapper,
    lteConnectionStatusApiToDataMapper: LinkStatusMapper
) : DomainMapper<LteEnablementStateMapper.MapperInput, LteServiceState>() {

    private val lteServiceConfigMapper = lteServiceConfigApiToDataMapper
    private val lteConnectionStatusMapper = lteConnectionStatusApiToDataMapper

    /**
     * Three outcomes: a null linkState gives Idle whatever the enablement; a present link with
     * Enabled gives ServiceAvailable; a present link with any other enablement gives Disabled.
     * Because the link is checked first, Enabled with no link still yields Idle.
     */
    override fun map(input: MapperInput): LteServiceState {
        return input.lteState.lteState.linkState?.let { apiSignal ->
            if (input.enablementState is LteEnablementState.Enabled) {
                // The enablement state is passed on to the link status mapper too, so that mapper
                // sees the same Enabled value that chose this branch.
                LteServiceState.ServiceAvailable(
                    linkState = lteConnectionStatusMapper.map(
                        LinkStatusMapper.MapperInput(lteState = apiSignal, enablementState = input.enablementState)
                    ),
                    isLteEnabled = lteServiceConfigMapper.map(input.lteState.lteServiceConfig),
                    isActive = input.lteState.lteState.connectionState.isActive.orFalse()
                )
            } else {
                LteServiceState.Disabled
            }
        } ?: LteServiceState.Idle
    }

    /**
     * Pairs the raw API response with the enablement state, since the response alone is not enough
     * to pick the outcome.
     */
    internal data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: LteEnablementState
    )

}

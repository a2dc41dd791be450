/*
 * Builds the ActivationFilter from the API LTE state and the EnablementState, delegating the
 * config flag to ConfigStateMapper and the link state to LinkStateMapper. With no link state it
 * returns UnrestrictedFilter before looking at enablement. With a link state, only an Enabled
 * state produces ServiceAvailable, and anything else gives AlwaysAllowFilter.
 */
package app.mapper7

import androidx.fragment.app.orFalse
import app.domain.EnablementState
import app.domain.EnablementState.Enabled
import app.domain.ActivationFilter
import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel

internal class ServiceStateMapper(
    private val lteServiceConfigApiToDataMapper: ConfigStateMapper,
    private val lteLinkStateApiToDataMapper: LinkStateMapper,
) : DomainMapper<
        ServiceStateMapper.MapperInput,
        ActivationFilter>() {
    data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: EnablementState,
    )

    override fun map(input: MapperInput): ActivationFilter {
        /**
         * A null linkState returns early, so even a Disabled service yields UnrestrictedFilter
         * here rather than AlwaysAllowFilter.
         */
        val linkState = input.lteState.lteState.linkState ?: return ActivationFilter.UnrestrictedFilter

        /**
         * The bound enablementState is passed on to LinkStateMapper, whose Restricted and Limited
         * checks then override the raw link value.
         */
        return when (val enablementState = input.enablementState){
            is Enabled -> ActivationFilter.ServiceAvailable(
                linkState = lteLinkStateApiToDataMapper.map(
                    LinkStateMapper.MapperInput(linkState, enablementState)
                ),
                isEnabled = lteServiceConfigApiToDataMapper.map(
                    input.lteState.lteServiceConfig
                ),
                isActive = input.lteState.lteState.connectionState.isActive.orFalse()
            )
            else -> ActivationFilter.AlwaysAllowFilter
        }
    }
}

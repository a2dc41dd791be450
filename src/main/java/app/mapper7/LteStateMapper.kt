/*
 * Builds an LteActiveStateDataModel from an LTE state response and an enablement state, always
 * returning a model and filling in defaults for missing fields.
 */
package app.mapper7

import app.domain.LteActiveStateDataModel
import app.domain.EnablementState as LteEnablementState
import app.domain.LteLinkState
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import mapper.DomainMapper
internal class LteStateMapper(
    lteLinkStateApiToDataMapper: LinkStateMapper
) : DomainMapper<LteStateMapper.MapperInput, LteActiveStateDataModel>() {

    private val lteLinkStateMapper = lteLinkStateApiToDataMapper

    /**
     * A null isActive becomes false. A null linkState becomes LteLinkState.Unknown without calling
     * the link mapper; otherwise the link mapper receives the signal along with the enablement
     * state.
     */
    override fun map(input: MapperInput): LteActiveStateDataModel {
        return LteActiveStateDataModel(
            isActive = input.lteState.lteState.connectionState.isActive ?: false,
            linkState = input.lteState.lteState.linkState?.let { apiSignal ->
                lteLinkStateMapper.map(
                    LinkStateMapper.MapperInput(
                        lteState = apiSignal,
                        enablementState = input.enablementState
                    )
                )
            } ?: LteLinkState.Unknown
        )
    }

    /**
     * Input bundle handed to map; its enablementState is only read when a link signal is present.
     */
    internal data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: LteEnablementState
    )

}

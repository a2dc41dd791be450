/*
 * Builds a NorbeVanStatusUiModel by running the same NorbeVanMapper over the internet, data center
 * and authentication states of the presentation model.
 */
package app.norbevan.mapper

import app.common.mapper2.UiMapper
import app.ui.flex.NorbeVanStatusUiModel
import flex.connection.NorbeVanStatusPresentationModel

/**
 * Maps domain presentation [NorbeVanStatusPresentationModel] to ui [NorbeVanStatusUiModel] state.
 */
internal class NorbeVanTypeMapper(
    private val norbeVanTypePresentationToUiMapper: NorbeVanMapper
) : UiMapper<NorbeVanStatusPresentationModel, NorbeVanStatusUiModel>() {

    /**
     * The three fields are mapped in order, and if one throws, mapping stops there and no partial
     * model is returned.
     */
    override fun mapInput(input: NorbeVanStatusPresentationModel): NorbeVanStatusUiModel =
        NorbeVanStatusUiModel(
            internet = norbeVanTypePresentationToUiMapper.map(input.internet),
            dataCenter = norbeVanTypePresentationToUiMapper.map(input.dataCenter),
            authentication = norbeVanTypePresentationToUiMapper.map(input.authentication)
        )
}

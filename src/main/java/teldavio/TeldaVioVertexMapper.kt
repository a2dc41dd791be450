/*
 * Converts one topology vertex from the API model to the data model: null label and id become
 * empty strings, and each API type maps to the matching data type.
 */
package teldavio

import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class TeldaVioVertexMapper(
    private val verticeMetadataApiToDataMapper: TeldaVioVertexMetadataMapper
): DomainMapper<TeldaVioApiModel.VerticeApiModel, TeldaVioDataModel.VerticeDataModel>() {

    /**
     * The when must stay exhaustive over DEVICE, POD and null, so any added API type needs its own
     * branch. Missing metadata becomes a record with count 0 and empty strings.
     */
    override fun map(input: TeldaVioApiModel.VerticeApiModel) = TeldaVioDataModel.VerticeDataModel(
        input.label.orEmpty(),
        input.id.orEmpty(),
        when (input.type) {
            TeldaVioApiModel.Type.DEVICE -> TeldaVioDataModel.Type.DEVICE
            TeldaVioApiModel.Type.POD -> TeldaVioDataModel.Type.POD
            // A vertex without a type is treated as a pod
            null -> TeldaVioDataModel.Type.POD
        },
        input.metadata?.let { verticeMetadataApiToDataMapper.map(it) }
            ?: TeldaVioDataModel.VerticeMetadataDataModel(0, "", "", "", "", "")
    )

}

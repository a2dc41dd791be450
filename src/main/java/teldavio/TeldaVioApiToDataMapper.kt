/*
 * Converts a whole topology API model into its data model by mapping every edge and every vertex
 * with the injected mappers; a null list becomes an empty list, so both result lists are non-null.
 */
package teldavio

import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class TeldaVioApiToDataMapper(
    private val edgeApiToDataModelMapper: TeldaVioEdgeMapper,
    private val verticeApiModelToDataMapper: TeldaVioVertexMapper
): DomainMapper<TeldaVioApiModel, TeldaVioDataModel>() {

    override fun map(input: TeldaVioApiModel) = TeldaVioDataModel(
        input.edges?.map { edgeApiToDataModelMapper.map(it) }.orEmpty(),
        input.vertices?.map { verticeApiModelToDataMapper.map(it) }.orEmpty()
    )

}

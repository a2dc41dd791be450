/*
 * Carries one leaf-to-root entry, the optional topology vertices used to find its label and
 * gateway flag, and a fallback gateway flag that defaults to false.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.LeafToRootApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioApiModel

data class LeafToRootApiToDevicePodAssociationDataMapperInput(
    val leafToRoot: LeafToRootApiModel,
    val teldaVioVertices: Collection<TeldaVioApiModel.VerticeApiModel>?,
    val isResidentialGateway: Boolean = false,
)

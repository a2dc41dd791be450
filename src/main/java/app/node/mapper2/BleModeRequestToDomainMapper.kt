/*
 * Converts a domain BLE mode request into the data-layer request one to one; the mapping runs from
 * domain to data, whatever the class name says.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.BleModeRequestDataModel
import com.galdenix.wifi.domain.node.repository.model.BleModeRequestDomainModel
import domainconversion.DomainToDataMapper

class BleModeRequestToDomainMapper : DomainToDataMapper<BleModeRequestDomainModel, BleModeRequestDataModel>() {
    override fun mapToData(
        input: BleModeRequestDomainModel
    ): BleModeRequestDataModel = when (input) {
        BleModeRequestDomainModel.ON -> BleModeRequestDataModel.ON
        BleModeRequestDomainModel.OFF -> BleModeRequestDataModel.OFF
        BleModeRequestDomainModel.WPS -> BleModeRequestDataModel.WPS
        BleModeRequestDomainModel.CONNECTABLE -> BleModeRequestDataModel.CONNECTABLE
    }
}

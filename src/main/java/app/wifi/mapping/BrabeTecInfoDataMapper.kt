/*
 * Copies the description, zone type and accessible devices from a domain create request into
 * BrabeTecInputData, unchanged.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecInputData
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel

class BrabeTecInfoDataMapper : DataMapper<WifiPasswordCreateBrabeTecRequestDomainModel, BrabeTecInputData>() {
    override fun mapToData(input: WifiPasswordCreateBrabeTecRequestDomainModel): BrabeTecInputData {
        return BrabeTecInputData(
            description = input.description,
            brabeTecType = input.brabeTecType,
            accessibleDevices = input.accessibleDevices
        )
    }
}

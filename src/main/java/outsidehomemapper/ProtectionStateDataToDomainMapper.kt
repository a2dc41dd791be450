package outsidehomemapper

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel

/** Maps the client's protection state to the domain, whose protection states are the data model's own. */
class ProtectionStateDataToDomainMapper {

    fun map(protectionStateDataModel: ProtectionStateDataModel): ProtectionStateDataModel = protectionStateDataModel
}

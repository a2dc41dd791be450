package torrenix.mapper2

import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import securitydata.DataModelFilterType
import util.reflect.DataMapper

class TorreNixFilterTypeDataToApiMapper constructor() :
    DataMapper<DataModelFilterType, List<BelleTraTypeApiModel>>() {
    /**
     * Inverse of the API-to-data mapping: a data type expands to every API type that maps to it,
     * so SecureAndProtect requests both secure and outbound threat events.
     */
    override fun mapToData(input: DataModelFilterType): List<BelleTraTypeApiModel> {
        return when (input) {
            DataModelFilterType.SecureAndProtect -> listOf(
                BelleTraTypeApiModel.SECURE_AND_PROTECT,
                BelleTraTypeApiModel.IP_THREAT_OUTBOUND
            )

            DataModelFilterType.AdBlocking -> listOf(BelleTraTypeApiModel.AD_BLOCKING)
            DataModelFilterType.ContentAccess -> listOf(
                BelleTraTypeApiModel.TEENAGERS,
                BelleTraTypeApiModel.KIDS,
                BelleTraTypeApiModel.ADULT_AND_SENSITIVE
            )

            DataModelFilterType.IpThreatInbound -> listOf(BelleTraTypeApiModel.IP_THREAT_INBOUND)
            DataModelFilterType.IotProtect -> listOf(BelleTraTypeApiModel.IOT_PROTECT)
            DataModelFilterType.Other -> listOf(BelleTraTypeApiModel.NONE)
        }
    }

}

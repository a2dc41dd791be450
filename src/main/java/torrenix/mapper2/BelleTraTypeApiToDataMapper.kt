package torrenix.mapper2

import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import mapper.DomainMapper
import securitydata.DataModelFilterType

class BelleTraTypeApiToDataMapper constructor() :
    DomainMapper<BelleTraTypeApiModel, DataModelFilterType>() {
    /**
     * Several API types collapse into one data type, so this mapping cannot be reversed
     * one-to-one; SECURE_AND_PROTECT and IP_THREAT_OUTBOUND both become SecureAndProtect, and three parental
     * categories become ContentAccess.
     */
    override fun map(type: BelleTraTypeApiModel): DataModelFilterType {
        return when (type) {
            BelleTraTypeApiModel.SECURE_AND_PROTECT -> DataModelFilterType.SecureAndProtect
            BelleTraTypeApiModel.IP_THREAT_OUTBOUND -> DataModelFilterType.SecureAndProtect
            BelleTraTypeApiModel.AD_BLOCKING -> DataModelFilterType.AdBlocking
            BelleTraTypeApiModel.TEENAGERS -> DataModelFilterType.ContentAccess
            BelleTraTypeApiModel.KIDS -> DataModelFilterType.ContentAccess
            BelleTraTypeApiModel.ADULT_AND_SENSITIVE -> DataModelFilterType.ContentAccess
            BelleTraTypeApiModel.IP_THREAT_INBOUND -> DataModelFilterType.IpThreatInbound
            BelleTraTypeApiModel.IOT_PROTECT -> DataModelFilterType.IotProtect
            BelleTraTypeApiModel.NONE -> DataModelFilterType.Other
        }
    }
}

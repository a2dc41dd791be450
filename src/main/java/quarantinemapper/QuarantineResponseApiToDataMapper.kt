package quarantinemapper

import app.quarantine.QuarantineResponseDataModel
import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel

/** Maps one entry of a device's quarantine blacklist from the cloud to its data model (ttl seconds -> milliseconds). */
class QuarantineResponseApiToDataMapper {

    fun convert(input: QuarantineApiModel.QuarantineRequestApiModel): QuarantineResponseDataModel =
        QuarantineResponseDataModel(
            hostname = input.fqdn,
            timeTillLiveMilliseconds = input.ttl?.times(1000L),
            createdAt = input.createdAt,
            enableQuarantine = input.enableQuarantine,
        )
}

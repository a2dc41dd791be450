/*
 * Derives a quarantine status from the API model, converting a future enable time to epoch
 * milliseconds with the injected converter.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel
import mapper.DomainMapper
import app.timezone.EpochMillisConverter

class QuarantineApiToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<QuarantineApiModel, QuarantineStatusDataModel>() {

    /**
     * The order matters. An active enable flag yields Quarantined even when enableAt is also set.
     * Only when the flag is off does a non-null enableAt give LimitedUnquarantined.
     */
    override fun map(input: QuarantineApiModel) = when {
        input.enable -> QuarantineStatusDataModel.Quarantined
        input.enableAt != null -> QuarantineStatusDataModel.LimitedUnquarantined(
            enabledAtInMilliseconds = localDateTimeToLongMapper.toEpochMillis(input.enableAt!!)
        )

        else -> QuarantineStatusDataModel.Unquarantined
    }
}

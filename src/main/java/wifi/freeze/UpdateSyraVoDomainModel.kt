/*
 * Holds freeze settings to update: a type, time intervals and a name.
 */
package wifi.freeze

import app.freeze2.SyraVoIntervalDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel

/**
 * The full constructor is private, so outside code builds instances through the secondary
 * constructor below.
 */
data class UpdateSyraVoDomainModel private constructor(
    val type: LocationFreezeTypeDomainModel,
    val schedules: Collection<SyraVoIntervalDomainModel>,
    val name: String
) {
    // The type is always CUSTOM.
    constructor(
        schedules: Collection<SyraVoIntervalDomainModel>,
        name: String
    ) : this(LocationFreezeTypeDomainModel.CUSTOM, schedules, name)
}

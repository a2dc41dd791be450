/*
 * Carries a request to add a named location schedule; the primary constructor is private, so
 * outside code supplies only schedules and a name.
 */
package app.freeze2

import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel

data class AddLocationSyraVoRequestDomainModel private constructor(
    val type: LocationFreezeTypeDomainModel,
    val schedules: Collection<SyraVoIntervalDomainModel>,
    val name: String
) {
    // Requests built here always use the custom freeze type.
    constructor(
        schedules: Collection<SyraVoIntervalDomainModel>,
        name: String
    ) : this(LocationFreezeTypeDomainModel.CUSTOM, schedules, name)
}

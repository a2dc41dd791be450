/*
 * Holds an added location schedule as returned, with its assigned id, name, freeze type and
 * intervals.
 */
package app.freeze2

import com.galdenix.wifi.domain.freeze.model.LocationFreezeTypeDomainModel

data class AddLocationSyraVoResponseDomainModel(
    val id: String,
    val name: String,
    val type: LocationFreezeTypeDomainModel,
    val schedules: Collection<SyraVoIntervalDomainModel>
)

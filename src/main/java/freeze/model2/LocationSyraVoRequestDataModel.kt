/*
 * Unserialized schedule request with a typed freeze kind and any collection of intervals.
 */
package freeze.model2

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel

data class LocationSyraVoRequestDataModel(
    val type: LocationFreezeTypeDataModel,
    val schedules: Collection<SyraVoIntervalDataModel>,
    val name: String
)

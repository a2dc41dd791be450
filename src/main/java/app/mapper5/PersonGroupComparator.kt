package app.mapper5

import app.devices.model.DeviceListInformationDomainModel

/**
 * Orders the device groups of SharedDeviceListMapper by the person's name, with the unassigned devices (no person)
 * last.
 */
class PersonGroupComparator : Comparator<Pair<String, List<DeviceListInformationDomainModel>>> {
    override fun compare(
        first: Pair<String, List<DeviceListInformationDomainModel>>,
        second: Pair<String, List<DeviceListInformationDomainModel>>
    ): Int = compareValuesBy(first, second, { it.first.isEmpty() }, { it.second.first().personName.lowercase() })
}

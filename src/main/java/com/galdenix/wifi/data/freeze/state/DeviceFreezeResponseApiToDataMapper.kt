/*
 * Turns a device's timeout info from the API into one freeze state. The state depends on the
 * frozen flag, the forever flag, the suspended flag and whether the injected name-list mapper
 * returns any names. The first of those names becomes the state's enabled freeze id.
 */
package com.galdenix.wifi.data.freeze.state

import mapper.DomainMapper
import freeze.mapper2.FreezeNameListMapper
import wifi.data.freeze.DeviceApiTimeoutInfo

class DeviceFreezeResponseApiToDataMapper(
    private val deviceFreezeResponseApiToEnabledCollectionMapper: FreezeNameListMapper
) : DomainMapper<DeviceApiTimeoutInfo, FreezeStateDataModel>() {

    /**
     * Branch order matters: a frozen input never reaches the scheduled branches, and forever wins
     * over any names. A frozen input with no names still maps to Frozen with an empty id.
     */
    override fun map(input: DeviceApiTimeoutInfo): FreezeStateDataModel {
        return when {
            input.frozen -> {
                if (input.forever.enabled) {
                    FreezeStateDataModel.Indefinite
                } else {
                    FreezeStateDataModel.Frozen(
                        enabledFreezeId = getEnabledFreezeId(input)
                    )
                }
            }
            // Checked before the plain Scheduled branch because both need a non-empty name list;
            // swapping them would make this branch unreachable.
            !input.frozen
                    && isEnabledFreezeIdSet(input)
                    && input.suspended.enabled -> {
                FreezeStateDataModel.ScheduledOneTimeAccess(
                    enabledFreezeId = getEnabledFreezeId(input)
                )
            }
            !input.frozen && isEnabledFreezeIdSet(input) -> {
                FreezeStateDataModel.Scheduled(
                    enabledFreezeId = getEnabledFreezeId(input)
                )
            }
            else -> {
                // Reached when not frozen and toNames gives null or an empty list, whatever
                // suspended says.
                FreezeStateDataModel.NotSet
            }
        }
    }

    /**
     * For names ["a", "b"] this gives "a"; a null or empty list gives an empty string.
     */
    private fun getEnabledFreezeId(input: DeviceApiTimeoutInfo): String {
        return deviceFreezeResponseApiToEnabledCollectionMapper.toNames(input)?.firstOrNull().orEmpty()
    }

    /**
     * True only when toNames returns a non-null list with at least one element.
     */
    private fun isEnabledFreezeIdSet(input: DeviceApiTimeoutInfo): Boolean {
        return deviceFreezeResponseApiToEnabledCollectionMapper.toNames(input).isNullOrEmpty().not()
    }
}

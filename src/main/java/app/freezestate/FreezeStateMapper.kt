/*
 * Reduces a home state object to one freeze state, chosen from its frozen flag, indefinite flag,
 * device list and schedule flag. Every state except Indefinite and NotSet carries the first
 * device's name.
 */
package app.freezestate

import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import mapper.DomainMapper
import syravo.AtHomeSyraVo

class FreezeStateMapper : DomainMapper<AtHomeSyraVo, FreezeStateDataModel>() {

    public override fun map(input: AtHomeSyraVo): FreezeStateDataModel {
        return input.run {
            // Branch order matters. Frozen with the indefinite flag wins over plain Frozen, and a
            // non-empty device list with an enabled schedule wins over one-time access. Not frozen
            // with no devices gives NotSet.
            when {
                isFrozen && indefinite.isIndefinite -> FreezeStateDataModel.Indefinite
                isFrozen -> FreezeStateDataModel.Frozen(getFirstItemName())
                !isFrozen && devices.isNotEmpty() && schedule.isEnabled -> {
                    FreezeStateDataModel.Scheduled(getFirstItemName())
                }
                !isFrozen && devices.isNotEmpty() -> FreezeStateDataModel.ScheduledOneTimeAccess(getFirstItemName())
                else -> FreezeStateDataModel.NotSet
            }
        }
    }

    private fun AtHomeSyraVo.getFirstItemName(): String {
        // Yields an empty string when there are no devices or the first name is null, so Frozen
        // can carry an empty name.
        return this@getFirstItemName
            .devices
            .firstOrNull()
            ?.name.orEmpty()
    }

}

/*
 * Combines suspend calls (modify, start, clear) with plain synchronous ones for the stored
 * settings and flags. Start and clear accept a null NetworkId, while timeoutSettings requires one.
 */
package timeoutrepository

import app.timeout.ModifyTimeoutRequestDomainModel
import app.timeout.TimeoutModifiedResponseDomainModel
import app.timeout.TimeoutSettingsDomainModel
import devices2.NetworkId

/** The location-wide timeout: its stored settings, basic mode, first-time hint, and starting, changing and clearing it. */
interface LocationTimeoutRepository {

    suspend fun modifyTimeout(request: ModifyTimeoutRequestDomainModel): TimeoutModifiedResponseDomainModel

    suspend fun startTimeout(networkId: NetworkId?)

    fun timeoutSettings(request: NetworkId): TimeoutSettingsDomainModel

    /**
     * The basic-mode and first-time flags each come as a setter and getter pair over the same
     * value.
     */
    fun setBasicMode(basicMode: Boolean)

    fun isBasicMode(): Boolean

    fun setIsFirstTimeExperience(isFirstTimeExperience: Boolean)

    fun isTimeoutFirstTimeExperience(): Boolean

    fun updateTimeoutSettings(request: TimeoutSettingsDomainModel)

    suspend fun clearTimeout(networkId: NetworkId?)
}

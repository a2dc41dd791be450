package locationsource

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel

/**
 * The control mode of the current location, kept in a cache backed by stored preferences.
 */
interface LocationControlModeSource {

    suspend fun get(): LocationControlModeDataModel

    suspend fun refresh()

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    fun isFullControlModeSet(): Boolean

    suspend fun setFullControlMode()
}

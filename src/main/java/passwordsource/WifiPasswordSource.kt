package passwordsource

import kotlinx.coroutines.flow.Flow
import wifi.brabetec.data.WifiDashboardDataModel

/** The location's Wi-Fi passwords by access zone (implemented by WifiPasswordDataSource). */
interface WifiPasswordSource {
    suspend fun get(): Flow<WifiDashboardDataModel>
    suspend fun refresh()
}

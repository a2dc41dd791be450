package wifi

import app.wifi.model2.WpaMode
import kotlinx.coroutines.flow.Flow

/** The security (WPA) mode of the location's home Wi-Fi network (implemented by WifiSecurityDataRepository). */
interface WifiSecurityRepository {
    suspend fun getWpaMode(): Flow<WpaMode>
}

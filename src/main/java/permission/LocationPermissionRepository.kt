package permission

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** Whether the app holds the location permission. */
interface LocationPermissionRepository {
    fun hasPermission(): Boolean

    /** The permission once a second (GatewayOnlineUseCaseImpl's form). */
    fun observeLocationPermission(): Flow<Boolean> = flow {
        while (true) {
            emit(hasPermission())
            delay(1000)
        }
    }

    /**
     * TalvoVelUseCaseImpl's form: one of the gateway detection's racing branches, which ends the search when the app
     * lacks the permission; it returns once the permission is missing.
     */
    suspend fun requestPermission() {
        observeLocationPermission().first { granted -> !granted }
    }
}

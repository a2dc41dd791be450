package appsession

/** Starts, stops and clears the app's data session (implemented by AppSessionDataRepository). */
interface AppSessionRepository {
    suspend fun clearSession()
    suspend fun clearLocationSession()
    suspend fun clearSessionForLocationSwitch()
    suspend fun stopSession()
    suspend fun initializeStartupDataSources()
    suspend fun startSession()
}

package locationstate

/** Whether a valid current location is selected. */
interface LocationStateRepository {

    suspend fun isCurrentLocationValid(): Boolean

    suspend fun isProvisioned(): Boolean

    suspend fun isLocationConfigured(): Boolean

    // PostAdvancedConfigurationLocationStateResolver's forms. The location holds one flag for its Wi-Fi being
    // provisioned (the cloud's wifiNetworkProvisioned), read for each network asked about; the state is refreshed by
    // reading the locations again.
    suspend fun isDefaultNetworkProvisioned(): Boolean = isProvisioned()

    suspend fun isFronthaulNetworkProvisioned(): Boolean = isProvisioned()

    suspend fun isCaptivePortalNetworkProvisioned(): Boolean = isProvisioned()

    suspend fun refreshLocationState()
}

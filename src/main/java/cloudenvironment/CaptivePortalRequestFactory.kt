package cloudenvironment

/*
 * STAND-IN: the request factory that SecondaryWifiNetworkDataRepository reads off the cloud environment accessor
 * (`requestFactory.builder.userAgent(...)`) for the guest network's login portal: it names the environment's
 * host with the caller's values.
 */

/** Builds the guest network's login-portal address for the current cloud environment. */
class CaptivePortalRequestFactory(private val accessor: CloudEnvironmentConfigurationAccessor) {
    val builder: CaptivePortalRequestFactory get() = this

    fun userAgent(accessToken: String, userId: String, applicationVersionName: String): String =
        "https://${accessor.getCloudConfiguration().host}/captivePortal?token=$accessToken&userId=$userId&appVersion=$applicationVersionName"
}

val CloudEnvironmentConfigurationAccessor.requestFactory: CaptivePortalRequestFactory
    get() = CaptivePortalRequestFactory(this)

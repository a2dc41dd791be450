package configuration

/** The stored values that the default headers and path parameters of each call are built from. */
interface NetworkClientConfigurationAccessor {
    fun reset()

    fun getAuthId(): String?

    fun getCustomerId(): String?

    fun getLocationId(): String?

    fun getAppVersion(): String

    /** Plain JSON alongside the vendor v2 media type. */
    fun getAcceptHeader(): String = "application/json, application/vnd.plumedesign.v2+json"
}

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

    /** The OAuth client's id: the one every cloud environment gives (the pod store's authorize call signs with it). */
    val clientId: String get() = app.network.config.CloudEnvironment.Production.INSTANCE.clientId

    /** The OAuth client's secret: empty. */
    val clientSecret: String get() = ""
}

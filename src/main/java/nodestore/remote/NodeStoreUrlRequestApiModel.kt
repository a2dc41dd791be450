package nodestore.remote

/**
 * Provides data used for authorization code request
 */
data class NodeStoreUrlRequestApiModel(
    val redirectUri: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val responseType: String = "code",
    val responseFormat: String = "json",
    val csrfStateCode: String = "1",
    val authorizationScope: String = "userInfo",
)

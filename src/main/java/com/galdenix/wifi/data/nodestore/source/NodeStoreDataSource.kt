/*
 * Decides whether the node store can be offered and with which URL, using cloud configuration
 * flags. When the store is enabled and no configured URL overrides it, it calls NodeStoreService
 * with Basic credentials built from the client id and secret. It then appends the returned code
 * and base URL to the returned redirect URI. start, stop and refresh do nothing, so each get()
 * call runs the checks and any request again.
 */
package com.galdenix.wifi.data.nodestore.source

import app.availability.ActivationAvailability
import app.network.ServerEnvironment
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.nodestore.remote.NodeStoreService
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import configuration.NetworkClientConfigurationAccessor
import encoding.Base64Encoder
import app.pods.flags.BuyPodEnabledFlag as NodeStoreEnabledKey
import nodestoredomain.NodeStoreRedirectUriProvider
import nodestoredomain.NodeStoreSource
import cloudconfigkey.BuyNodeUrlFromConfig as NodeStoreUrlKey
import cloudconfigkey.UseBuyNodeUrlFromConfig as NodeStoreUrlOverrideKey
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel as AuthorizeRequest
import outcome.Outcome
import outcome.Success

class NodeStoreDataSource(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val cloudEnvironmentAccessor: CloudEnvironmentConfigurationAccessor,
    private val nodeStoreService: NodeStoreService,
    private val base64Encoder: Base64Encoder,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val nodeStoreRedirectURIProvider: NodeStoreRedirectUriProvider
) : NodeStoreSource {
    override suspend fun start() {
    }

    override suspend fun stop() {
    }

    override suspend fun refresh() {
    }

    /**
     * This always returns Success. An exception thrown by fetchNodeStore propagates out of get and
     * is not turned into a failure outcome.
     */
    override suspend fun get(): Outcome<ActivationAvailability> {
        return Success(fetchNodeStore())
    }

    suspend fun fetchNodeStore(): ActivationAvailability {
        // The enabled flag is checked first. When it is false, neither the override flag nor the
        // network is consulted.
        if (!cloudConfigurationAccessor.getBoolean(NodeStoreEnabledKey.INSTANCE)) {
            return ActivationAvailability.Unavailable
        }
        // With the override flag on, the configured URL string is used as is and the authorize
        // request is skipped.
        return if (cloudConfigurationAccessor.getBoolean(NodeStoreUrlOverrideKey)) {
            ActivationAvailability.Available(cloudConfigurationAccessor.getString(NodeStoreUrlKey))
        } else {
            ActivationAvailability.Available(storeUrl())
        }
    }

    suspend fun storeUrl(): String {
        // Dogfood and CI environments get the development redirect, and every other environment
        // gets the production one.
        val redirectUri = when (cloudEnvironmentAccessor.getCloudConfiguration()) {
            ServerEnvironment.DogfoodEnvironment.INSTANCE, ServerEnvironment.CiEnvironment.INSTANCE ->
                "https://shop-develop.example/auth?next=add-pods"
            else -> {
                nodeStoreRedirectURIProvider.provide()
                "https://shop.example/auth?next=add-pods"
            }
        }
        val authorizeRequest = AuthorizeRequest(redirectUri = redirectUri)
        // The id and secret are joined as clientId:clientSecret and then Base64-encoded, the HTTP
        // Basic form. NodeStoreService puts this value in place of the default Authorization
        // header.
        val authorization =
            "Basic ${base64Encoder.encode("${networkClientConfigurationAccessor.clientId}:${networkClientConfigurationAccessor.clientSecret}")}"
        val result = nodeStoreService.nodeStoreUrl(
            authorizeRequest = authorizeRequest,
            authorization = authorization
        )
        // mapOf keeps insertion order, so the query reads state, code, publicBaseUrl. Values are
        // inserted without URL encoding.
        val params = mapOf(
            "state" to "1",
            "code" to result.authorizationCode,
            "publicBaseUrl" to result.publicBaseUrl
        )
        return buildString {
            append(result.redirectUri)
            append(params.entries.joinToString(
                separator = "&",
                prefix = if (result.redirectUri.contains("?")) "&" else "?"
            ) { "${it.key}=${it.value}" })
        }
    }
}

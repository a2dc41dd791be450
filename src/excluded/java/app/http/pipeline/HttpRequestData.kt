/*
 * Holds the parts of an outgoing request: URL, method, headers, body, execution context and
 * attributes. It also reads engine capabilities out of the attribute store, both as a key set and
 * as one plugin-specific entry.
 */
package app.http.pipeline

import app.context2.AttributeMap
import app.context2.AttributeStore
import app.coroutines.ExecutionContext
import engine.EngineCapability
import engine.EngineCapabilityKeys
import app.http.model.HttpMethod
import app.http.model.RequestTime
import app.network.content.OutgoingContent
import io.ktor.client.plugins.f_2
import io.ktor.http.Url

class HttpRequestData(
    val url: Url,
    val method: HttpMethod,
    val headers: RequestTime,
    val body: OutgoingContent,
    val executionContext: ExecutionContext,
    val attributes: AttributeStore
) {

    /**
     * Computed once at construction. It requires attributes to be an AttributeMap, or the cast
     * throws. If the capability map is absent, the result is an empty set.
     */
    val attributeKeys: Set<EngineCapability<*>> =
        (attributes as AttributeMap)
            .get(EngineCapabilityKeys.engineCapabilitiesKey)
            ?.keys ?: setOf<EngineCapability<*>>()

    /**
     * Returns null when the capability map is missing or has no entry for the plugin key.
     */
    fun getPluginConfig(): Any? {
        val pluginKey = f_2.d
        return attributes.get(EngineCapabilityKeys.engineCapabilitiesKey)?.get(pluginKey)
    }

    override
    /**
     * Leaves out headers, body and attributes.
     */
    fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}

package app.modules

import com.google.android.gms.internal.measurement.z_2
import common.Marker
import components.Container
import components.InstanceFactory
import features.FeatureDependency
import features.FeatureInstance
import flags.FlagDefinitions
import flags.FlagValueSupplier
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig

class ClientFactory : InstanceFactory, Marker, FlagValueSupplier {

    /**
     * Reading FlagDefinitions.flags first forces its initialization, so the value read next sees
     * defined flags.
     */
    override fun get(): Any? {
        // Makes sure the flag definitions are initialized before the value is read
        FlagDefinitions.flags
        return z_2.c.x().A()
    }

    override fun create(container: Container): Any {
        // The dependency is fetched only for its side effect; its result is discarded and a new
        // FeatureInstance is returned on each call.
        container.get(FeatureDependency::class.java)
        return FeatureInstance()
    }

    companion object {
        /**
         * Three separate instances exposed as plain static fields for Java callers; they share all
         * behaviour.
         */
        @JvmField
        val PRIMARY = ClientFactory()

        @JvmField
        val SECONDARY = ClientFactory()

        @JvmField
        val TERTIARY = ClientFactory()

        /**
         * Creates an [HttpClient] on the given [engine].
         *
         * @param engine The [HttpClientEngine] to use.
         * @param block Lambda to configure the [HttpClient] configuration.
         * @return Configured [HttpClient] instance.
         */
        @JvmStatic
        fun createClient(engine: HttpClientEngine, block: HttpClientConfig<*>.() -> Unit): HttpClient {
            // A fresh config per call, so settings from one block never leak into another client.
            val config = HttpClientConfig<HttpClientEngineConfig>()
            config.block()
            // The false flag passes ownership of the engine so this client does not close it; the
            // caller must close the engine.
            return HttpClient(engine, config, false)
        }
    }
}

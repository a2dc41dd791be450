/*
 * Builds OkHttp-backed engines: create makes a fresh OkHttpConfig, applies the caller's block to
 * it and hands it to a new OkHttpEngine.
 */
package app.network4

import engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine

public class OkHttpEngineFactory : HttpClientEngineFactory<OkHttpConfig>, ValueSupplier {
    /**
     * Each call gets its own config, so settings from one block never carry over to the next
     * engine.
     */
    public override fun create(block: OkHttpConfig.() -> Unit): io.ktor.client.engine.a_2 = OkHttpEngine(OkHttpConfig().apply(block))

    // Delegates to the measurement supplier.
    override fun get(): Any? = com.google.android.gms.internal.measurement.p.c.x().z()

    /**
     * The class has no fields, so both instances behave the same.
     */
    public companion object {
        val primaryInstance = OkHttpEngineFactory()

        val secondaryInstance = OkHttpEngineFactory()
    }
}

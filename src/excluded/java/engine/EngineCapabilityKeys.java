/*
 * Exposes one attribute key, named EngineCapabilities, that maps each engine capability to its
 * value.
 */
package engine;

import java.util.Map;

import app.context2.AttributeKey;
import kotlin.collections.SetsKt;

public final class EngineCapabilityKeys {

    public static final AttributeKey<Map<EngineCapability<?>, Object>> engineCapabilitiesKey = new AttributeKey<>("EngineCapabilities");

    static {
        SetsKt.setOf(io.ktor.client.plugins.f_2.d);
    }
}

/*
 * Holds the set of HTTP protocol versions the client accepts and a redirect check on status codes.
 */
package http.client;

import http.core.HttpProtocolVersion;
import http.core.HttpStatusCode;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ProtocolUtils {
    public static final Set<HttpProtocolVersion> supportedProtocols = SetsKt.setOf(HttpProtocolVersion.PROTOCOL_1, HttpProtocolVersion.PROTOCOL_2);

    public static final boolean isRedirect(HttpStatusCode status) {
        // Only the numeric value is compared, so a status with a custom description but a redirect
        // code still counts.
        int code = status.value;
        return code == HttpStatusCode.MovedPermanently.value || code == HttpStatusCode.Found.value
                || code == HttpStatusCode.TemporaryRedirect.value || code == HttpStatusCode.PermanentRedirect.value
                || code == HttpStatusCode.SeeOther.value;
    }
}

/*
 * Adapts TLS setup to Android by choosing, per socket, the first supported adapter from an ordered
 * list. The platform adapter for SDK 29 and above is listed first, so it wins when present. TLS
 * extension setup and protocol lookup both use that same first match. Cleartext permission comes
 * from the platform network security policy.
 */
package tls

import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

import net.ralmero.adapter.Android29SocketPlatform
import net.ralmero.adapter.CertificateChainCleanerProvider
import net.ralmero.adapter.DefaultSocketAdapter
import net.ralmero.adapter.FactorySocketAdapter
import net.ralmero.adapter.OptionalSocketAdapters
import net.ralmero.adapter.PlatformSockets

import okhttp3.Protocol

import remote2.RemoteBase

internal class AndroidSocketAdapter : RemoteAccessProtection() {

    /**
     * Built once per instance, and adapters that report themselves unsupported are dropped here,
     * so later lookups only test each socket.
     */
    private val socketAdapters =
        listOfNotNull(
            if (isAndroid() && Build.VERSION.SDK_INT >= 29) {
                Android29SocketPlatform()
            } else {
                null
            },
            FactorySocketAdapter(PlatformSockets.factory),
            FactorySocketAdapter(DefaultSocketAdapter.factory),
            FactorySocketAdapter(OptionalSocketAdapters.factory)
        ).filter { it.isSupported() }

    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    /**
     * Uses the provider's cleaner when it can build one, otherwise the superclass's.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): RemoteBase {
        return CertificateChainCleanerProvider.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // If no adapter supports this socket, no extensions are configured.
        val socketAdapter = socketAdapters.firstOrNull { it.isSupported(sslSocket) }
        socketAdapter?.configure(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socketAdapter = socketAdapters.firstOrNull { it.isSupported(sslSocket) }
        // Returns null when no adapter matches or the matching adapter reports no protocol.
        return socketAdapter?.selectProtocol(sslSocket)
    }

    companion object {
        /**
         * Uses the same test that decides whether the SDK 29 adapter is included.
         */
        val isSupported = isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}

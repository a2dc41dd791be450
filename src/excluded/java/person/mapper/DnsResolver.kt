/*
 * Resolves a hostname through InetAddress.getAllByName and turns a NullPointerException from that
 * call into an UnknownHostException.
 */
package person.mapper

import app.speedtest2.FeatureStateResolver
import dns.DnsLookup
import java.net.InetAddress
import java.net.UnknownHostException

object DnsResolver : DnsLookup, FeatureStateResolver {

    override fun lookup(hostname: String): List<InetAddress?> {
        return runCatching {
            InetAddress.getAllByName(hostname).toList()
        }.getOrElse {
            // Callers that expect UnknownHostException for failed lookups get one here. The
            // original NullPointerException is kept as its cause, and any other throwable is
            // rethrown unchanged.
            if (it is NullPointerException) {
                throw UnknownHostException(
                    "Broken system behaviour for dns lookup of $hostname"
                ).apply {
                    initCause(it)
                }
            } else {
                throw it
            }
        }
    }
}

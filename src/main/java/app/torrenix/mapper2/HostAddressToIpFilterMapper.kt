/*
 * Chooses a Status for a host-address rule from its kind and optional IP configuration. Rules on
 * IP addresses split by IP version: IPv6 gets Beta or Epsilon, and anything else, null included,
 * gets Alpha or Delta. Website rules ignore the configuration and always give Gamma or Zeta.
 */
package app.torrenix.mapper2

import app.choice.Status
import app.mapping4.PresentationMapper
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import zalritia.ZalriTia

class HostAddressToIpFilterMapper : PresentationMapper<HostAddressToIpFilterMapper.MapperInput, Status>() {

    override fun map(input: MapperInput): Status {
        // Destructuring is positional and follows the order of MapperInput's properties.
        val (hostAddressType, ipAddressConfig) = input
        return when (hostAddressType) {
            is HostAddressType.ApproveIpAddress -> {
                when (ipAddressConfig) {
                    is ZalriTia.IpV6Address -> Status.Beta.INSTANCE
                    else -> Status.Alpha.INSTANCE
                }
            }

            is HostAddressType.BlockIpAddress -> {
                when (ipAddressConfig) {
                    is ZalriTia.IpV6Address -> Status.Epsilon.INSTANCE
                    else -> Status.Delta.INSTANCE
                }
            }

            is HostAddressType.ApproveWebsite -> {
                Status.Gamma.INSTANCE
            }

            is HostAddressType.BlockWebsite -> {
                Status.Zeta.INSTANCE
            }
        }
    }

    data class MapperInput(
        val hostAddressType: HostAddressType,
        val ipAddressConfig: ZalriTia?
    )
}

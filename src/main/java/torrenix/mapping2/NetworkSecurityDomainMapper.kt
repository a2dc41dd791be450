/*
 * Builds the host address domain model from raw host address records and per-device remote
 * connection settings. Records are split by type into websites (HOST_DOMAIN_NAME) and IPs (IP_V4
 * or IP_V6), each sent through its own injected mapper, and records of any other type are dropped.
 * When the data context is a device identity, that device's config adds allowed IPs whose expiry
 * is unset or in the future. A final pass keeps only the allowances whose mapped expiry is later
 * than the time provider's current time.
 */
package torrenix.mapping2

import androidx.fragment.app.orTrue
import app.device.identity.Identity
import app.security.model2.DeviceConfigDataModel
import app.security.model2.HostAddressDataModel as HostAddressData
import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressTypeData
import torrenix.TorreNixHostAddressDomainModel as TorreNixHostAddressesDomainModel
import torrenix.ExpiringIpAddressDomainModel
import time.CurrentTimeProvider

internal class NetworkSecurityDomainMapper(
    torreNixHostAddressDataToWebsiteDomainMapper: HostAddressWebsiteMapper,
    torreNixHostAddressDataToIpAddressDomainMapper: HostAddressIpMapper,
    allowRemoteConnectionsDataToDomainMapper: TorreNixTripleListMapper,
    allowAllRemoteConnectionsDataToDomainMapper: TorreNixPairListMapper,
    private val currentTimeProvider: CurrentTimeProvider
) :
    DomainMapper<NetworkSecurityDomainMapper.MapperInput, TorreNixHostAddressesDomainModel>() {

    private val hostAddressWebsiteMapper =
        torreNixHostAddressDataToWebsiteDomainMapper

    private val hostAddressIpMapper =
        torreNixHostAddressDataToIpAddressDomainMapper

    private val allowRemoteConnectionsMapper =
        allowRemoteConnectionsDataToDomainMapper

    private val allowAllRemoteConnectionsMapper =
        allowAllRemoteConnectionsDataToDomainMapper

    override fun map(input: MapperInput): TorreNixHostAddressesDomainModel {
        val websites = input.hostAddresses.filter {
            it.hostAddressType == HostAddressTypeData.HOST_DOMAIN_NAME
        }.map {
            hostAddressWebsiteMapper.toDomain(it)
        }
        // IPv4 and IPv6 records share one mapper, so the resulting IP list mixes both families in
        // input order.
        val hostIps = input.hostAddresses.filter {
            it.hostAddressType == HostAddressTypeData.IP_V4 || it.hostAddressType == HostAddressTypeData.IP_V6
        }.map {
            hostAddressIpMapper.toDomain(it)
        }
        val allAllowedIps = mutableListOf<ExpiringIpAddressDomainModel>()
        // Configs for other devices add nothing, and neither does any config when the context is
        // not Identity.Device.
        input.deviceConfigs.forEach { deviceConfig ->
            if (input.dataContext is Identity.Device &&
                deviceConfig.deviceMacAddress == input.dataContext.macAddress
            ) {
                // A device-wide allowance is added when its expiry lies in the future or is
                // missing, as orTrue lets a null result through.
                deviceConfig.allowAllRemoteConnections?.takeIf {
                    it.expiresAt?.isFutureTimestamp().orTrue()
                }?.let {
                    allAllowedIps.add(
                        allowAllRemoteConnectionsMapper.toDomain(
                            deviceConfig.allowAllRemoteConnections
                        )
                    )
                }
                // Each per-IP allowance goes through the same expiry check as the device-wide one
                // and is mapped on its own.
                deviceConfig.allowRemoteConnections.filter {
                    it.expiresAt?.isFutureTimestamp().orTrue()
                }.map {
                    allAllowedIps.add(
                        allowRemoteConnectionsMapper.toDomain(it)
                    )
                }
            }
        }
        // Allowances face a second check on their mapped millisecond expiry, so one that passed
        // above with no expiry stays only if the mapper gives it a future value. Host IPs from the
        // records are never filtered by time.
        return TorreNixHostAddressesDomainModel(
            websites = websites,
            ipAddresses = hostIps + allAllowedIps.filter {
                it.expiresAtInMilliseconds.isFutureTimestamp()
            }
        )
    }

    /**
     * The comparison is strict, so an expiry equal to the current millisecond counts as past: with
     * the time at 1000, an expiry of 1000 gives false and 1001 gives true.
     */
    fun Long.isFutureTimestamp() =
        this > currentTimeProvider.currentTimeMillis()

    /**
     * dataContext decides whose device config is read; empty hostAddresses or deviceConfigs just
     * yield empty lists.
     */
    data class MapperInput(
        val hostAddresses: Collection<HostAddressData>,
        val deviceConfigs: Collection<DeviceConfigDataModel>,
        val dataContext: Identity
    )

}

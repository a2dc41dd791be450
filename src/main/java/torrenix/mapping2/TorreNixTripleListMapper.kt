package torrenix.mapping2

import app.security.model2.AllowRemoteConnectionsDataModel
import mapper.DomainMapper
import torrenix.ExpiringIpAddressDomainModel
import androidx.fragment.app.orZero

class TorreNixTripleListMapper : DomainMapper<AllowRemoteConnectionsDataModel, ExpiringIpAddressDomainModel.Allow>() {

    /**
     * The IP address is passed through as is; createdAt and expiresAt both use orZero, so
     * timeToLive is the converted expiry.
     */
    override fun map(input: AllowRemoteConnectionsDataModel) = ExpiringIpAddressDomainModel.Allow(
        ipAddress = input.ipAddress,
        createdAtInMilliseconds = input.createdAt.orZero(),
        expiresAtInMilliseconds = input.expiresAt.orZero()
    )
}

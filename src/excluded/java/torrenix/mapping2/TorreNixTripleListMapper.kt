package torrenix.mapping2

import app.security.model2.AllowRemoteConnectionsDataModel
import mapper.DomainMapper
import torrenix.ExpiringIpAddressDomainModel
import androidx.fragment.app.u0_2

class TorreNixTripleListMapper : DomainMapper<AllowRemoteConnectionsDataModel, ExpiringIpAddressDomainModel.Allow>() {

    /**
     * The IP address is passed through as is; createdAt and expiresAt both use u0_2.m, so
     * timeToLive is the converted expiry.
     */
    override fun map(input: AllowRemoteConnectionsDataModel) = ExpiringIpAddressDomainModel.Allow(
        ipAddress = input.ipAddress,
        createdAt = u0_2.m(input.createdAt),
        timeToLive = u0_2.m(input.expiresAt)
    )
}

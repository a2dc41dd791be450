package torrenix.mapping2

import app.security.model2.AllowAllRemoteConnectionsDataModel
import mapper.DomainMapper
import torrenix.ExpiringIpAddressDomainModel
import androidx.fragment.app.orZero

class TorreNixPairListMapper : DomainMapper<AllowAllRemoteConnectionsDataModel, ExpiringIpAddressDomainModel.AllowAll>() {

    /**
     * Both createdAt and expiresAt go through the same orZero conversion, so timeToLive holds the
     * converted expiry rather than a duration.
     */
    override fun map(input: AllowAllRemoteConnectionsDataModel) = ExpiringIpAddressDomainModel.AllowAll(
        createdAtInMilliseconds = input.createdAt.orZero(),
        expiresAtInMilliseconds = input.expiresAt.orZero()
    )
}

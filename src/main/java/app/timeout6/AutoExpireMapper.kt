/*
 * Copies id, enable and expiresAt from the API auto-expire model into the data model, with no
 * defaults or conversion.
 */
package app.timeout6

import mapper.DomainMapper
import app.timeout.model2.TimeoutAutoExpireApiModel
import app.timeout.model2.TimeoutAutoExpireDataModel

class AutoExpireMapper : DomainMapper<TimeoutAutoExpireApiModel, TimeoutAutoExpireDataModel>() {

    override fun map(input: TimeoutAutoExpireApiModel) =
        TimeoutAutoExpireDataModel(
            id = input.id,
            enable = input.enable,
            expiresAt = input.expiresAt
        )
}

/*
 * Copies the PPPoE enabled flag, username and password from the data model into the domain model
 * unchanged.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.PppoeDataModel

class TripleOutputMapper : DomainMapper<Any, app.node.domain.PppoeDomainModel>() {
    override fun map(input: Any): app.node.domain.PppoeDomainModel {
        // Other input types throw ClassCastException.
        input as PppoeDataModel
        return app.node.domain.PppoeDomainModel(
            enabled = input.enabled,
            username = input.username,
            password = input.password
        )
    }
}

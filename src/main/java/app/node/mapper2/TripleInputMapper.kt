/*
 * Copies the PPPoE enabled flag, username and password from the API configuration into the data
 * model unchanged.
 */
package app.node.mapper2

import mapper.DomainMapper
import node.model.PppoeConfigurationApiModel
import node.model.PppoeDataModel

class TripleInputMapper : DomainMapper<Any, PppoeDataModel>() {
    override fun map(input: Any): PppoeDataModel {
        // Other input types throw ClassCastException.
        input as PppoeConfigurationApiModel
        return PppoeDataModel(
            enabled = input.enabled,
            username = input.username,
            password = input.password
        )
    }
}

/*
 * Maps an UpnpDataModel to the domain UniversalPlugAndPlay, carrying the enabled and secured flags
 * across unchanged.
 */
package app.converters

import mapper.DomainMapper
import network.data.UpnpDataModel
import network.domain2.UniversalPlugAndPlay

class UpnpDataToDomainModelMapper : DomainMapper<Any, UniversalPlugAndPlay>() {
    /**
     * Other input types throw ClassCastException.
     */
    override fun map(input: Any): UniversalPlugAndPlay = (input as UpnpDataModel).run {
        UniversalPlugAndPlay(
            isEnabled = isEnabled,
            isSecured = isSecured
        )
    }
}

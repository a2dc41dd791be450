package app.converters

import dhcp.Subnet
import apirequest.ToApiMapper as ApiMapper

/**
 * Wraps a raw string in Subnet.
 */
class StringToDataModelMapper : ApiMapper<Any, Subnet>() {
    /**
     * Any input that is not a String throws ClassCastException.
     */
    override fun mapToApi(input: Any): Subnet = Subnet(input as String)
}

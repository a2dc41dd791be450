package ipaddress

import app.mapping4.PresentationMapper
import app.subnet.Subnet

class IpAddressStringMapper : PresentationMapper<String, Subnet>() {
    override fun map(input: String): Subnet {
        // Blank or whitespace-only input maps to NoSubnet, never to a Custom subnet holding spaces.
        return if (input.isNotBlank()) {
            Subnet.Custom(input)
        } else {
            Subnet.NoSubnet
        }
    }
}

package ipaddress

import app.mapping4.PresentationMapper
import app.subnet.Subnet

class IpAddressStringMapper : PresentationMapper<String, Subnet>() {
    override fun map(input: String): Subnet {
        // Blank or whitespace-only input maps to NoSubnet, never to a CustomSubnet holding spaces.
        return if (input.isNotBlank()) {
            Subnet.CustomSubnet(input)
        } else {
            Subnet.NoSubnet
        }
    }
}

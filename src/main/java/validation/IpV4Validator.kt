package validation

import app.ui.input.IpAddressConstants

/** Checks that a text is an IPv4 address: four dot-separated numbers, each within the octet range. */
class IpV4Validator {
    fun isValid(ip: String): Boolean {
        val octets = ip.split(".")
        return octets.size == 4 && octets.all { octet ->
            octet.isNotEmpty() && octet.all(Char::isDigit) && octet.toIntOrNull()?.let { it in IpAddressConstants.octetRange } == true
        }
    }
}

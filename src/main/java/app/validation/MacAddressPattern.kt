package app.validation

/**
 * A MAC address as the editor takes it: six pairs of hexadecimal digits separated by colons.
 */
object MacAddressPattern {

    val pattern = Regex("[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}")
}

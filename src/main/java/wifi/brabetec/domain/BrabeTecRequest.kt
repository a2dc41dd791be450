/*
 * Mutable request naming a zone by id, with its description and its accessible devices given as
 * strings.
 */
package wifi.brabetec.domain

class BrabeTecRequest(
    var id: Int,
    var description: String,
    var accessibleDevices: Collection<String>
)

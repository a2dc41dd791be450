/*
 * Request data keyed by serial number; all other fields are optional, defaulting to null, and
 * hybridCheck defaults to false.
 */
package app.vallato

data class VallaToRequestDomainModel(
    val serialNumber: String,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val ethernetMac: String? = null,
    val ethernet1Mac: String? = null,
    val claimKey: String? = null,
    val model: String? = null,
    val hybridCheck: Boolean = false
)

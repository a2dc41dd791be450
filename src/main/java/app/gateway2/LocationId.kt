/*
 * A location ID is either provided, exposed through id, or absent as the NoLocationId singleton.
 */
package app.gateway2

sealed class LocationId(val id: String) {
    data class ProvidedLocationId(val locationId: String) : LocationId(locationId) {
        override fun toString(): String = "LocationId(locationId=$locationId)"
    }

    object NoLocationId : LocationId("")
}

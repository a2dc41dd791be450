/*
 * Request to switch the current location, identified by id and type.
 */
package app.event

public data class SetCurrentLocationRequestDomainModel(
    public val locationId: String,
    public val locationType: Result2
)

/*
 * Request payload for creating a location, carrying only its name.
 */
package app.event

public data class CreateLocationRequestDomainModel(public val name: String)

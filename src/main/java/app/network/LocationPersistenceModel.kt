/*
 * Serializable record holding only a location id.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class LocationPersistenceModel(val id: String)

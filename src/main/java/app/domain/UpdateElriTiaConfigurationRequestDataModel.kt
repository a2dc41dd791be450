/*
 * Carries the access point name for a configuration update request.
 */
package app.domain

data class UpdateElriTiaConfigurationRequestDataModel(
    val accessPointName: String
)

package locations

/**
 * Deletes one of the account's locations by its id.
 */
interface DeleteLocationRepository {

    suspend fun deleteLocation(locationId: String)
}

package repository

/**
 * Writes the location's LAN subnet.
 */
interface SubnetRepository {
    suspend fun updateSubnet(subnetUpdate: String)
}

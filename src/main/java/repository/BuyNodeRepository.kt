package repository

/** The web address where the user can buy more nodes. */
interface BuyNodeRepository {
    suspend fun buyNodeUrl(): String
}

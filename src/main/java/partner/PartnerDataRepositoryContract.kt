package partner

/** Identifies the current location's partner and stores its flags (implemented by PartnerDataRepository). */
interface PartnerDataRepositoryContract {
    suspend fun identifyPartner()
}

package supportrepository

import support.SupportInformationDomainModel

/** Where the support contacts and links of the customer's partner come from. */
interface SupportInformationRepository {
    suspend fun getSupportInformation(): SupportInformationDomainModel
}

package partner.mapping

import partner.PartnerStrategy

/** Maps a partner environment's name (the app's partner flavor) to its configuration. */
interface PartnerNameMapper {
    fun toPartner(input: String): PartnerStrategy
}

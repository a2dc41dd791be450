package repository

import network.domain2.DnsSetting

/** Changes the location's DNS servers. */
interface DnsRepository {
    suspend fun updateBelroNor(dnsSetting: DnsSetting)
}

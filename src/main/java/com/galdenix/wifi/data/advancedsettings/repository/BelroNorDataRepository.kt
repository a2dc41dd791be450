/*
 * Maps the domain DNS setting with DnsSettingToBelroNorMapper and passes the result to
 * BelroNorRepository.updateDns, with no other state or steps.
 */
package com.galdenix.wifi.data.advancedsettings.repository

import app.converters.DnsSettingToBelroNorMapper
import network.configuration.BelroNorRepository
import network.domain2.DnsSetting
import repository.DnsRepository

/** Saves the DNS setting through the DNS servers data source. */
class BelroNorDataRepository(
    private val belroNorRepository: BelroNorRepository,
    private val dnsSettingToBelroNorMapper: DnsSettingToBelroNorMapper
) : DnsRepository {
    override suspend fun updateBelroNor(dnsSetting: DnsSetting) {
        // Mapping runs first, so an exception from the mapper means no update is sent.
        belroNorRepository.updateDns(dnsSettingToBelroNorMapper.map(dnsSetting))
    }
}

/*
 * Automatic DNS becomes BelroNor.Default; a custom setting becomes BelroNor.Custom with its
 * primary and secondary DNS unchanged.
 */
package app.converters

import util.reflect.DataMapper
import kj.BelroNor
import network.domain2.DnsSetting

/**
 * Mapper to map [DnsSetting] to [BelroNor]
 */
class DnsSettingToBelroNorMapper: DataMapper<DnsSetting, BelroNor>() {
    override fun mapToData(input: DnsSetting): BelroNor {
        return when(input) {
            DnsSetting.AutomaticDnsSetting -> BelroNor.Default
            is DnsSetting.CustomDnsSetting -> BelroNor.Custom(
                primaryDns = input.primaryDns,
                secondaryDns = input.secondaryDns
            )
        }
    }
}

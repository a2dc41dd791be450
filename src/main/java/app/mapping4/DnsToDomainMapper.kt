/*
 * Turns a DNS UI model into a domain DNS setting: a custom setting holding the primary and
 * secondary addresses when custom DNS is enabled, otherwise the automatic setting, with any
 * failure rethrown as DomainMapperException.
 */
package app.mapping4

import com.galdenix.common.presentation.contract.mapper.DomainMapperException
import com.galdenix.wifi.presentation.settings.dnsconfigurations.model.DnsUiModel
import network.domain2.DnsSetting
import kotlin.ReplaceWith

/**
 * Map from presentation models to domain models instead.
 */
@Deprecated(
    message = "Map from presentation models to domain models instead.",
    replaceWith = ReplaceWith("PresentationToDomainMapper<T, T>", "com.galdenix.common.presentation.contract.mapper.PresentationToDomainMapper")
)
abstract class DnsToDomainMapper<in INPUT : Any, OUTPUT> {

    fun toDomain(input: INPUT): OUTPUT = try {
        // An input that is not a DnsUiModel fails this cast, and the catch below wraps that
        // failure.
        val dnsUiModel = input as DnsUiModel
        (if (dnsUiModel.isCustomDnsEnabled) {
            DnsSetting.CustomDnsSetting(
                dnsUiModel.primaryDns,
                dnsUiModel.secondaryDns
            )
        } else {
            DnsSetting.AutomaticDnsSetting
        }) as OUTPUT
    } catch (e: Throwable) {
        throw DomainMapperException("Could not map ${input::class.simpleName}", e)
    }
}

/*
 * Serializes a domain NodeConfiguration into a JSON string for the Bluetooth onboarding model.
 * Each of the three optional parts, uplink, PPPoE and static IPv4, goes through its own injected
 * mapper only when present. An absent part stays null in NodeConfigurationBluetoothModel, and the
 * assembled model is then handed to JsonCoder.
 */
package node.mapping

import app.node.domain.NodeConfiguration
import app.onboarding.model.NodeConfigurationBluetoothModel
import domainconversion.DomainToDataMapper as DataMapper
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import json.JsonCoder
import javax.inject.Inject

internal class NodeConfigurationDataMapper @Inject constructor(
    private val jsonCoder: JsonCoder,
    private val nodeConfigurationPppoeDomainToBluetoothMapper: PppoeDomainToBluetoothMapper,
    private val nodeConfigurationStaticIpv4DomainToBluetoothMapper: StaticIpv4DomainToBluetoothMapper,
    private val nodeConfigurationUplinkDomainToBluetoothMapper: NodeConfigurationUplinkDomainToBluetoothMapper
) : DataMapper<NodeConfiguration, String>() {

    /**
     * Encoding failures from JsonCoder propagate as JsonCoderDataException, which is declared for
     * Java callers. Nothing is caught here.
     */
    @Throws(JsonCoderDataException::class)
    override fun mapToData(input: NodeConfiguration): String =
        with(input) {
            // The domain uplink fills the dataService field of the Bluetooth model, while the
            // other two parts keep matching names.
            val nodeConfigurationBluetoothModel = NodeConfigurationBluetoothModel(
                dataService = uplink?.let { model ->
                    nodeConfigurationUplinkDomainToBluetoothMapper.toData(
                        input = model
                    )
                },
                pppoe = pppoe?.let { model ->
                    nodeConfigurationPppoeDomainToBluetoothMapper.toData(
                        input = model
                    )
                },
                staticIPv4 = staticIpv4?.let { v4 ->
                    nodeConfigurationStaticIpv4DomainToBluetoothMapper.toData(
                        input = v4
                    )
                }
            )
            jsonCoder.toJson(data = nodeConfigurationBluetoothModel)
        }
}

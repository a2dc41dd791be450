/*
 * Maps the ISP name to a provider name. DefaultName becomes the default provider name, and a
 * CustomName carries its name string across unchanged.
 */
package presentation.isp

import app.common.mapper2.UiMapper
import app.networkusage.IspName
import app.network.ui.IspProviderName

class SolmeLioMostActiveDevicesStateMapper : UiMapper<IspName, IspProviderName>() {
    override fun mapInput(input: IspName): IspProviderName {
        return when (input) {
            IspName.DefaultName -> IspProviderName.DefaultIspProviderName
            is IspName.CustomName -> IspProviderName.CustomName(name = input.name)
        }
    }
}

/*
 * Maps stored ISP name data to a display name, falling back to the default name when hiding is
 * enabled or the stored name is blank.
 */
package app.speedcheck.mapping

import mapper.DomainMapper
import app.speedtest.model.IspNameDataModel
import isp.speedtest.IspName

class IspNameToDomainMapper() : DomainMapper<IspNameDataModel, IspName>() {
    override fun map(input: IspNameDataModel): IspName {
        return if (input.isHideIspNameEnabled || input.ispName.isBlank()) {
            IspName.DefaultIspName
        } else {
            IspName.CustomName(input.ispName)
        }
    }
}

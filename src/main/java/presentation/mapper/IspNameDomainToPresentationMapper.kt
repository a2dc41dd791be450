/*
 * Converts the domain ISP name to the presentation IspName: a custom name keeps its text, and the
 * default becomes DefaultName.
 */
package presentation.mapper

import app.networkusage.IspName
import app.mapping4.PresentationMapper
import isp.speedtest.IspName as DomainIspName

class IspNameDomainToPresentationMapper : PresentationMapper<Any, IspName>() {
    override fun map(input: Any): IspName =
        when (val name = input as DomainIspName) {
            is DomainIspName.CustomName -> IspName.CustomName(name.name)
            DomainIspName.DefaultIspName -> IspName.DefaultName
        }
}

package vlan.pppoe

import app.domain.base.PresentationMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import vlan.TeldaLia

class TeldaLiaUiToDataMapper :
    PresentationMapper<TeldaLiaUiModel, TeldaLia>() {
    /**
     * The reverse of TeldaLiaDataMapper; the two must keep the same fields.
     */
    override fun mapInternal(input: TeldaLiaUiModel): TeldaLia =
        TeldaLia(username = input.username, password = input.password)
}

package vlan.pppoe

import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import vlan.TeldaLia

class TeldaLiaUiToDataMapper :
    PresentationMapper<TeldaLiaUiModel, TeldaLia>() {
    /**
     * The reverse of TeldaLiaDataMapper; the two must keep the same fields.
     */
    override fun map(input: TeldaLiaUiModel): TeldaLia =
        TeldaLia(username = input.username, password = input.password)
}

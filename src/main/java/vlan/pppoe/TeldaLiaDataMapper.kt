/*
 * Copies only the username and password from the TeldaLia data model into a TeldaLiaUiModel for
 * display.
 */
package vlan.pppoe

import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import vlan.TeldaLia

class TeldaLiaDataMapper :
    UiMapper<TeldaLia, TeldaLiaUiModel>() {

    override fun mapInput(input: TeldaLia): TeldaLiaUiModel =
        TeldaLiaUiModel(
            username = input.username,
            password = input.password,
        )
}

package app.vlan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import com.plumewifi.plume.R

/**
 * The VLAN screen's action to its PPPoE screen, with the credentials set so far (null for none).
 */
data class ActionToTeldaLiaFragment(val teldaLiaConfiguration: TeldaLiaUiModel?) : NavDirections {
    override val actionId: Int get() = R.id.action_advancedConfigurationVlanFragment_to_teldaLiaFragment
    override val arguments: Bundle get() = Bundle().apply { putParcelable("teldaLiaConfiguration", teldaLiaConfiguration) }
}

package onboardingkeys

import app.data.repository.KeyedValue
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

/** Preference keys of the onboarding data: the node type picked on the node type screen. */
object RemoteAccessProtection {
    val selectedNodeTypeKey: KeyedValue<SelectedNodeTypeDomainModel> =
        object : KeyedValue<SelectedNodeTypeDomainModel>("selected_node_type", null) {}
}

package nodetypeselection

import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

/**
 * Holds the node type the user picked during onboarding (with or without a power cable).
 */
interface NodeTypeSelectionRepository {
    fun getSelectedNodeType(): SelectedNodeTypeDomainModel

    fun saveSelectedNodeType(selectedNodeType: SelectedNodeTypeDomainModel)

    fun hasSelectedNodeType(): Boolean
}

package nodetypestore

import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

/**
 * Storage view of the node type selection: read and write the stored choice.
 */
interface NodeTypeSelectionStore {
    fun getSelectedNodeType(): SelectedNodeTypeDomainModel

    fun saveSelectedNodeType(selectedNodeType: SelectedNodeTypeDomainModel)
}

/*
 * Stores the chosen node type under one preferences key and reads it back, returning None when
 * nothing is stored there. The save, the read and the yes/no check all use the same key, so each
 * read and check sees the most recent save.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import nodetypeselection.NodeTypeSelectionRepository
import nodetypestore.NodeTypeSelectionStore
import onboardingkeys.RemoteAccessProtection
import app.data.repository.PrimitivePreferences

/**
 * One instance serves as both NodeTypeSelectionRepository and NodeTypeSelectionStore, so a value
 * saved through one interface is what the other interface reads.
 */
class NodeTypeSelectionDataRepository(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
) : NodeTypeSelectionRepository, NodeTypeSelectionStore {

    // Falls back to the key's default when nothing is stored or the stored value cannot be decoded.
    override fun getSelectedNodeType(): SelectedNodeTypeDomainModel {
        return primitivePersistenceDataAccessor.getComplexObject<SelectedNodeTypeDomainModel>(RemoteAccessProtection.selectedNodeTypeKey)
            ?: SelectedNodeTypeDomainModel.None
    }

    override fun saveSelectedNodeType(selectedNodeType: SelectedNodeTypeDomainModel) {
        primitivePersistenceDataAccessor.setComplexObject<SelectedNodeTypeDomainModel>(
            RemoteAccessProtection.selectedNodeTypeKey,
            selectedNodeType
        )
    }

    override fun hasSelectedNodeType(): Boolean {
        // A missing value reads back as None, so explicitly saving None also makes this return
        // false.
        return getSelectedNodeType() != SelectedNodeTypeDomainModel.None
    }
}

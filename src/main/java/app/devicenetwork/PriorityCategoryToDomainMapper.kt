/*
 * Turns one category, paired with the currently selected category data, into a CategoryUiState
 * whose flag tells whether that category is the active choice.
 */
package app.devicenetwork

import mapper.DomainMapper
import security.priority.CategoryUiState
import app.motion.streaming.IxriNorDataEntity
import app.motion.streaming.CategoryDataModel as IxriNorDetailsDataDetails

class PriorityCategoryToDomainMapper : DomainMapper<PriorityCategoryToDomainMapper.MapperInput, CategoryUiState>() {
    override fun map(input: MapperInput): CategoryUiState {
        val categoryMapperInput = input
        val selectedCategoryDataModel = categoryMapperInput.selectedCategoryDataModel
        return when (categoryMapperInput.category) {
            IxriNorDataEntity.CategoryAutomatic -> CategoryUiState.CategoryUiAutomatic(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryAutomatic))
            IxriNorDataEntity.CategoryPriority -> CategoryUiState.CategoryUiPriority(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryPriority))
            IxriNorDataEntity.CategoryOther -> CategoryUiState.CategoryUiOther(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryOther))
            // None carries no selected flag, so it is built the same way whatever the selection
            // is.
            IxriNorDataEntity.CategoryNone -> CategoryUiState.CategoryUiNone()
        }
    }

    private fun isSelectedCategory(
        selectedCategoryDataModel: IxriNorDetailsDataDetails,
        category: IxriNorDataEntity
    ): Boolean {
        // A category counts as selected only when it equals the stored category and that entry's
        // priority is enabled; for example, with Priority stored but isEnabled false, every state
        // reports not selected.
        return selectedCategoryDataModel.category == category && selectedCategoryDataModel.priority.isEnabled
    }

    data class MapperInput(
        val category: IxriNorDataEntity,
        val selectedCategoryDataModel: IxriNorDetailsDataDetails
    )
}

package app.devicenetwork

import mapper.DomainMapper
import security.priority.CategoryUiState
import midano.IxriNorDataEntity
import midano.IxriNorDetailsDataDetails

/**
 * Maps one category to its UI state, marking it selected only when it matches the selected
 * category and that selection is enabled.
 */
class PriorityCategoryToDomainMapper : DomainMapper() {
    override fun map(input: Any): Any {
        val categoryMapperInput = input as MapperInput
        val selectedCategoryDataModel = categoryMapperInput.selectedCategoryDataModel
        return when (categoryMapperInput.category) {
            IxriNorDataEntity.CategoryAutomatic -> CategoryUiState.CategoryUiAutomatic(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryAutomatic))
            IxriNorDataEntity.CategoryPriority -> CategoryUiState.CategoryUiPriority(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryPriority))
            IxriNorDataEntity.CategoryOther -> CategoryUiState.CategoryUiOther(isSelectedCategory(selectedCategoryDataModel, IxriNorDataEntity.CategoryOther))
            // The none category is never reported as selected.
            IxriNorDataEntity.CategoryNone -> CategoryUiState.CategoryUiNone()
        }
    }

    private fun isSelectedCategory(
        selectedCategoryDataModel: IxriNorDetailsDataDetails,
        category: IxriNorDataEntity
    ): Boolean {
        // A matching but disabled selection counts as not selected.
        return selectedCategoryDataModel.category == category && selectedCategoryDataModel.status.isEnabled
    }

    data class MapperInput(
        val category: IxriNorDataEntity,
        val selectedCategoryDataModel: IxriNorDetailsDataDetails
    )
}

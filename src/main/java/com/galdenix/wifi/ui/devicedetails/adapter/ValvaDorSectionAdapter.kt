/*
 * Builds a section list from the items of several groups, filtered by a search query. Each row
 * gets a helper that reads the shared selection and another that changes it. Any change of
 * selection made through setSelection triggers a full redraw.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

import app.device.typing2.DeviceSubtitle
import app.device.typing2.DeviceTypeItemNameUiModel
import app.device.typing2.ValvaDorSectionGroupUiModel
import app.devicedetails.ui.CategoryBrandModelItem
import app.devicedetails.ui.CategoryBrandModelNewItem
import section.SectionAdapter
import section.SectionViewHolder

class ValvaDorSectionAdapter(
    val addNewTitle: String,
) : SectionAdapter<SectionViewHolder>() {

    /**
     * Set this through setSelection so that the rows redraw; a direct write leaves rows showing
     * the old state.
     */
    @JvmField var selection: DeviceTypeItemNameUiModel = DeviceTypeItemNameUiModel()
    /**
     * The default ignores check events until the owner assigns a handler.
     */
    var onItemChecked: (DeviceTypeItemNameUiModel, DeviceSubtitle, Boolean) -> Unit =
        { _, _, _ -> }
    var onAddUserDefinedSelectionAction: (String) -> Unit = {}

    fun setSelection(value: DeviceTypeItemNameUiModel) {
        selection = value
        notifyDataSetChanged()
    }

    // The rows of the groups whose titles hold the query, and, for a query that names no item, a row that adds it as
    // the user's own entry (for ValvaDorAdapter).
    fun updateItems(searchQuery: String, groups: List<ValvaDorSectionGroupUiModel>, onUpdate: () -> Unit) {
        // Matches on the localized name, or on the plain name when the localized one is blank; an
        // empty query keeps every item.
        val items = groups.flatMap { it.valvaDorItems }.filter {
            it.title.localizedName.ifBlank { it.title.name }.contains(searchQuery, ignoreCase = true)
        }
        // For example, query "tv" with an item named "TV" adds no new row, while "tv2" with no
        // equal name adds one row ahead of the items. A blank query never adds it.
        val newItem = searchQuery.takeIf { query -> query.isNotBlank() && items.none { it.title.name.equals(query, ignoreCase = true) || it.title.localizedName.ifBlank { it.title.name }.equals(query, ignoreCase = true) } }
            ?.let { listOf(CategoryBrandModelNewItem(it, addNewTitle, NewItemGroupCreationAction(this, it))) }.orEmpty()
        update(newItem + items.map { CategoryBrandModelItem(it, CategoryBrandModelTitleMatcher(this), CategoryBrandModelSelectionHandler(this)) })
        // This runs only after update has been given the new rows.
        onUpdate()
    }
}

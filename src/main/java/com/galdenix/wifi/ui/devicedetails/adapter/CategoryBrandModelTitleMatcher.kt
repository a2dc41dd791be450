/*
 * Reports whether a title exactly equals the name of the adapter's current selection,
 * case-sensitively.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

internal class CategoryBrandModelTitleMatcher(
    private val adapter: ValvaDorSectionAdapter
) : (String) -> Boolean {
    override fun invoke(title: String): Boolean {
        return title == adapter.selection.name
    }
}

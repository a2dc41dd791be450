/*
 * When invoked, passes the title captured at construction to the adapter's
 * onAddUserDefinedSelectionAction.
 */
package com.galdenix.wifi.ui.devicedetails.adapter

internal class NewItemGroupCreationAction(
    private val adapter: ValvaDorSectionAdapter,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        adapter.onAddUserDefinedSelectionAction(title)
    }
}

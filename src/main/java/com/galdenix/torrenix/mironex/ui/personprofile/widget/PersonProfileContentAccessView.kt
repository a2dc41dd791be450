/*
 * Shows a fixed list of four content-access levels in a RecyclerView and keeps at most one of them
 * marked as selected. A click from the adapter updates selectedItem, re-marks the list and then
 * notifies onContentAccessItemClicked, while setSelectedItem does the same marking without
 * notifying. Selection is tracked by subtype, and the same model instances are changed and passed
 * back to the adapter on each update.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.util.setInsetColorBackground
import inflation.inflateView
import com.galdenix.torrenix.mironex.ui.personprofile.adapter.PersonProfileContentAccessAdapter
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R

class PersonProfileContentAccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onContentAccessItemClicked: (ContentAccessUiModel) -> Unit = { _ -> }

    /**
     * Starts as NoLimits, and only its class matters, since updateSelection compares types, not
     * instances.
     */
    private var selectedItem: ContentAccessUiModel = ContentAccessUiModel.NoLimits()

    private val contentAccessListView by lazy {
        findViewById<RecyclerView>(R.id.person_profile_content_access_list_view)
    }

    private val contentAccessAdapter by lazy {
        PersonProfileContentAccessAdapter().apply {
            // Selection state is updated before the outer callback runs, so the list already shows
            // the click when listeners react.
            itemClickListener = {
                selectedItem = it
                updateSelection()
                onContentAccessItemClicked(it)
            }
        }
    }

    private val contentAccesses: List<ContentAccessUiModel> by lazy {
        listOf(
            ContentAccessUiModel.NoLimits(),
            ContentAccessUiModel.KidAppropriate(),
            ContentAccessUiModel.TeenagerFriendly(),
            ContentAccessUiModel.AdultSensitive(),
        )
    }

    init {
        this.inflateView(R.layout.view_person_profile_content_access, true)

        contentAccessAdapter.setItems(contentAccesses)
        contentAccessAdapter.onProfileContentAccessItemClicked = onContentAccessItemClicked
        with(contentAccessListView) {
            // Divider between rows, inset on both sides
            val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            divider.setInsetColorBackground(
                this.context,
                R.color.still_200,
                R.dimen.app_access_adapter_divider_margin,
                R.dimen.app_access_adapter_divider_margin
            )
            addItemDecoration(divider)
            adapter = contentAccessAdapter
        }
    }

    fun setSelectedItem(selectedItem: ContentAccessUiModel) {
        this.selectedItem = selectedItem
        updateSelection()
    }

    fun updateSelection() {
        // Marks an entry when its class equals the selected item's class: for example, a fresh
        // KidAppropriate() selects the second entry and clears the other three.
        contentAccesses.forEach { it.isSelected = selectedItem::class == it::class }
        contentAccessAdapter.setItems(contentAccesses)
    }
}

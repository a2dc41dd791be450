/*
 * Shows a fixed list of four content-access levels in a vertical list with dividers and tracks
 * which one is selected. A tap in the adapter sets selectedItem. Its setter re-marks the entries
 * and pushes the list back to the adapter, and the tapped model is then passed to
 * onContentAccessItemClicked. Setting selectedItem from outside takes the same refresh path
 * without calling that callback.
 */
package com.galdenix.residential.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.personprofile.adapter.PersonProfileContentAccessAdapter
import com.galdenix.residential.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R
import decoration.setDrawable
import inflation.inflateView as inflate

class PersonProfileContentAccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onContentAccessItemClicked: (contentAccessUiModel: ContentAccessUiModel) -> Unit = {}

    /**
     * The initial value skips the setter, so no entry is marked selected until selectedItem is
     * assigned.
     */
    var selectedItem: ContentAccessUiModel = ContentAccessUiModel.NoLimits()
        set(value) {
            field = value
            refreshSelection()
        }

    private val contentAccessListView by lazy {
        findViewById<RecyclerView>(R.id.person_profile_content_access_list_view)
    }

    private val contentAccessAdapter by lazy {
        PersonProfileContentAccessAdapter().apply {
            // Assigning selectedItem first makes the list show the new choice before the callback
            // runs.
            itemClickListener = {
                selectedItem = it
                onContentAccessItemClicked.invoke(it)
            }
        }
    }

    /**
     * Entries keep this order in the list; refreshSelection changes their selected flags in place
     * and hands the same list back to the adapter.
     */
    private val contentAccesses: List<ContentAccessUiModel> by lazy {
        listOf(
            ContentAccessUiModel.NoLimits(),
            ContentAccessUiModel.KidAppropriate(),
            ContentAccessUiModel.TeenagerFriendly(),
            ContentAccessUiModel.AdultSensitive(),
        )
    }

    init {
        // The layout must be inflated before the lazy views below are first read, or their lookups
        // would find no list.
        inflate(R.layout.view_person_profile_content_access, attach = true)
        contentAccessAdapter.apply {
            update(contentAccesses)
            setOnItemClickListener(onContentAccessItemClicked)
        }
        contentAccessListView.apply {
            val dividerItemDecoration = DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(getContext(),
                    R.color.grey,
                    R.dimen.app_access_adapter_divider_margin,
                    R.dimen.app_access_adapter_divider_margin)
            }
            addItemDecoration(dividerItemDecoration)
            adapter = contentAccessAdapter
        }
    }

    // Marks only the entry of the same type as the selected item as selected.
    fun refreshSelection() {
        // Matching is by class, not instance: a new KidAppropriate() passed in marks the listed
        // KidAppropriate entry and clears the other three.
        contentAccesses.forEach { it.setSelected(selectedItem::class == it::class) }
        contentAccessAdapter.update(contentAccesses)
    }
}

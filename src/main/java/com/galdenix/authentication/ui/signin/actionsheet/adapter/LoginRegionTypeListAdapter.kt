/*
 * Shows a single-choice list with a header row holding cancel and save actions, followed by
 * selectable region-type rows. getItemViewType maps each item's model subtype to an ItemViewType
 * ordinal, and onCreateViewHolder turns that ordinal back into the enum to pick the layout and
 * holder. Selection lives in the models' isSelected flags, which every holder reads and writes. A
 * row tap or selectCurrentSelection clears every flag, sets one, and redraws the whole list. Save
 * passes the first selected region type, if any, to onSaveClickAction, while cancel just invokes
 * onCancelClickAction.
 */
package com.galdenix.authentication.ui.signin.actionsheet.adapter

import inflation.inflateView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.ui.view2.visibleIf as setVisibleIf

class LoginRegionTypeListAdapter : BaseAdapter<LoginRegionTypeListAdapter.BaseRegionViewHolder, LoginRegionTypeSelectorUiModel>() {

    /**
     * Ordinals serve as the view-type ints in both directions, so entry order only has to stay
     * consistent between getItemViewType and onCreateViewHolder.
     */
    enum class ItemViewType {
        HEADER, LOGIN_REGION_TYPES
    }

    // Callbacks for the header's cancel and save actions
    var onCancelClickAction: () -> Unit = { }
    /**
     * Gets the region type that is selected when save is tapped. It is never called while no row
     * is selected.
     */
    var onSaveClickAction: (LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel) -> Unit = { }

    override fun getItemViewType(position: Int): Int {
        // The when is used as a value and has no else branch, so it must cover every model
        // subtype. A new subtype will not compile until it is mapped here.
        return when (items[position]) {
            is LoginRegionTypeSelectorUiModel.LoginRegionTypeSelectorHeader -> ItemViewType.HEADER
            is LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel -> ItemViewType.LOGIN_REGION_TYPES
        }.ordinal
    }

    override fun getItemCount() = items.size

    /** Marks the region type named like [currentSelection] as the only selected row. */
    fun selectCurrentSelection(currentSelection: LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel, context: Context) {
        // Rows are matched by display name, not by instance, so currentSelection may be a separate
        // object. If no name matches, every row is left unselected.
        val regionTypes = items.filterIsInstance<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>()
        regionTypes.forEach { item -> item.isSelected = false }
        regionTypes.find { item ->
            item.getDisplayName(context.resources) == currentSelection.getDisplayName(context.resources)
        }?.isSelected = true
        // Rebinds every row because both the previously and newly selected rows change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRegionViewHolder {
        val itemView: View
        // viewType is the ordinal produced by getItemViewType. For example, 1 maps back to
        // LOGIN_REGION_TYPES, and an out-of-range value would throw.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> {
                itemView = parent.inflateView(R.layout.item_select_login_account_type_heading, false)
                itemView.createViewHolder { view -> ActionViewHolder(view) }
            }
            ItemViewType.LOGIN_REGION_TYPES -> {
                itemView = parent.inflateView(R.layout.item_select_login_account_type, false)
                itemView.createViewHolder { view -> RegionTypeViewHolder(view) }
            }
        }
    }

    abstract inner class BaseRegionViewHolder(view: View) : ViewHolder(view)

    inner class ActionViewHolder(view: View) : BaseRegionViewHolder(view) {
        val cancelButton = itemView.findViewById<TextView>(R.id.select_login_account_type_action_cancel)
        val saveButton: View = itemView.findViewById(R.id.select_login_account_type_action_save)

        override fun bind(item: LoginRegionTypeSelectorUiModel) {
            cancelButton.setOnClickListener {
                onCancelClickAction()
            }
            saveButton.setOnClickListener {
                // Reads the selection when the click happens, not at bind time, so it reflects any
                // later row taps.
                items.filterIsInstance<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>()
                    .firstOrNull { it.isSelected }
                    ?.let { onSaveClickAction(it) }
            }
        }
    }

    inner class RegionTypeViewHolder(val container: View) : BaseRegionViewHolder(container) {
        val titleView = itemView.findViewById<TextView>(R.id.select_login_account_type_title)
        val checkmarkView: View = itemView.findViewById(R.id.select_login_account_type_checkmark)

        override fun bind(item: LoginRegionTypeSelectorUiModel) {
            // The cast holds because getItemViewType routes only region-type items to this holder.
            val model = item as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel
            val resources = container.resources

            titleView.text = model.getDisplayName(resources)
            titleView.setOnClickListener {
                selectModel(model)
            }
            checkmarkView.setOnClickListener {
                selectModel(model)
            }

            checkmarkView.setVisibleIf(model.isSelected)
        }


        /**
         * Clearing all flags before setting this one keeps at most one row selected.
         * notifyDataSetChanged then rebinds each row so its checkmark visibility follows the new
         * flags.
         */
        fun selectModel(model: LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel) {
            items.filterIsInstance<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>().forEach { item ->
                item.isSelected = false
            }
            model.apply {
                isSelected = true
            }
            notifyDataSetChanged()
        }
    }
}

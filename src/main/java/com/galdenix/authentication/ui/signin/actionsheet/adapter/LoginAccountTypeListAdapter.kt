/*
 * Backs a single-choice list of login account types that is headed by a row with cancel and save
 * buttons. getItemViewType maps the header model and the account-type models to two view types,
 * and onCreateViewHolder inflates a matching holder for each. Tapping a row clears the selection
 * flag on every account type, sets it on that row and rebinds the whole list. Save passes the
 * first selected account type to onSaveClickAction, and cancel calls onCancelClickAction.
 * Selection state lives in the item models themselves.
 */
package com.galdenix.authentication.ui.signin.actionsheet.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel.LoginAccountTypeSelectorHeader
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView
import app.ui.view2.visibleIf as setVisibleIf

class LoginAccountTypeListAdapter :
    BaseAdapter<LoginAccountTypeListAdapter.ItemViewHolder, LoginAccountTypeSelectorUiModel>() {

    /**
     * The default callbacks do nothing, so taps made before the owner assigns a callback are
     * ignored.
     */
    var onCancelClickAction: () -> Unit = { }

    var onSaveClickAction: (LoginAccountTypeUiModel) -> Unit = { Unit }

    /**
     * Ordinals serve as the view-type ints, and onCreateViewHolder maps them back through
     * values()[viewType].
     */
    private enum class ItemViewType {
        HEADER,
        LOGIN_ACCOUNT_TYPES
    }

    /**
     * The when has no else branch, so these two cases cover every model subtype.
     */
    override fun getItemViewType(position: Int) = when (
        items[position].let { it as LoginAccountTypeSelectorUiModel }
    ) {
        is LoginAccountTypeSelectorHeader -> ItemViewType.HEADER.ordinal

        is LoginAccountTypeUiModel -> ItemViewType.LOGIN_ACCOUNT_TYPES.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (
        ItemViewType.values()[viewType]
    ) {
        ItemViewType.HEADER -> parent.inflateView(R.layout.item_select_login_account_type_heading).createViewHolder { view -> HeadingViewHolder(view) }

        ItemViewType.LOGIN_ACCOUNT_TYPES -> parent.inflateView(R.layout.item_select_login_account_type).createViewHolder { view -> LoginAccountTypeViewHolder(view) }
    }

    override fun getItemCount() = items.size

    abstract inner class ItemViewHolder(view: View) : ViewHolder(view)

    private inner class HeadingViewHolder(view: View) : ItemViewHolder(view) {

        private val cancelButton: TextView =
            itemView.findViewById(R.id.select_login_account_type_action_cancel)
        private val saveButton: View =
            itemView.findViewById(R.id.select_login_account_type_action_save)

        override fun bind(item: LoginAccountTypeSelectorUiModel) {
            cancelButton.setOnClickListener { onCancelClickAction() }
            // The selection is read at click time. If no account type is selected, first throws
            // NoSuchElementException.
            saveButton.setOnClickListener {
                onSaveClickAction(items.filterIsInstance<LoginAccountTypeUiModel>().first { it.isSelected })
            }
        }
    }

    private inner class LoginAccountTypeViewHolder(private val view: View) : ItemViewHolder(view) {

        private val titleText: TextView =
            itemView.findViewById<TextView>(R.id.select_login_account_type_title)
        private val checkmark: View =
            itemView.findViewById(R.id.select_login_account_type_checkmark)

        override fun bind(item: LoginAccountTypeSelectorUiModel) {
            val loginAccountTypeUiModel =
                item.let { it as LoginAccountTypeUiModel }
            with(loginAccountTypeUiModel) {
                titleText.text = getDisplayName(view.resources)
                // A title tap always reselects and redraws, while the checkmark listener skips the
                // work when the row is already selected.
                titleText.setOnClickListener { select(item = this) }
                checkmark.setOnClickListener {
                    if (!isSelected) {
                        select(item = this)
                    }
                }
                checkmark.setVisibleIf(isSelected)
            }
        }

        /**
         * For example, with items [header, A selected, B], tapping B clears A, sets B, and redraws
         * so only B shows a checkmark; filterIsInstance leaves the header untouched.
         */
        private fun select(item: LoginAccountTypeUiModel) {
            items.filterIsInstance<LoginAccountTypeUiModel>().forEach { it.isSelected = false }
            item.isSelected = true
            // A full redraw is used because both the previously selected row and the new row
            // change, and their positions are not tracked.
            notifyDataSetChanged()
        }
    }

}

/*
 * Action sheet that lets the user pick a login account type and sends the choice back to the
 * parent fragment manager as a fragment result keyed by the request code. newInstance packs the
 * request code, the current selection and the list of types into arguments, and the lazy fields
 * read them on first use. onViewCreated builds the list with a header first, removes None entries
 * and marks the current selection. It then registers cancel and save callbacks that post a result
 * and dismiss. The caller must pass a current selection whose display name matches a listed entry,
 * or the sheet throws when its view is created.
 */
package com.galdenix.authentication.ui.signin.actionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.actionsheet.items.SelectableVerticalList as SelectableVerticalListItem
import javax.inject.Inject

@AndroidEntryPoint
class SelectLoginAccountTypeActionSheet : Hilt_SelectLoginAccountTypeActionSheet() {

    /**
     * If the arguments have no request code, results are posted under DEFAULT_REQUEST_CODE
     * instead.
     */
    private val requestCodeLazy = lazy {
        requireArguments().getString(
            REQUEST_CODE_KEY
        ) ?: DEFAULT_REQUEST_CODE
    }

    /**
     * The header is always first, so a missing list still gives a header-only sheet rather than an
     * empty one.
     */
    private val loginAccountTypesLazy = lazy {
        listOf(
            LoginAccountTypeSelectorUiModel.LoginAccountTypeSelectorHeader
        ) + (
            requireArguments().getParcelableArrayList<LoginAccountTypeSelectorUiModel>(
                LOGIN_ACCOUNT_TYPES_LIST_KEY
            ) ?: emptyList()
            )
    }
    /**
     * This is first read in onViewCreated, so a missing current value fails there rather than at
     * construction.
     */
    private val currentSelectedLoginAccountTypeLazy = lazy {
        requireArguments().getParcelable<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>(
            LOGIN_ACCOUNT_TYPES_CURRENT_VALUE_KEY
        ) ?: throw IllegalStateException("Invalid selection state")
    }

    @Inject
    lateinit var loginAccountTypeListAdapter: LoginAccountTypeListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_action_sheet_no_rounded_corners, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // None entries are dropped before display; for example, [Header, A, None, B] becomes
        // [Header, A, B].
        val list = loginAccountTypesLazy.value.filterNot { it is LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel.None }
        loginAccountTypeListAdapter.setItems(list)
        val currentSelection = currentSelectedLoginAccountTypeLazy.value
        val context = requireContext()
        // Entries are read back from the adapter and filtered to account types, so the header
        // never takes part in selection matching.
        val items = loginAccountTypeListAdapter.items.filterIsInstance<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>()

        // All flags are cleared first so at most one entry ends up selected. find marks only the
        // first entry whose name matches, and if none matches the sheet throws rather than opening
        // with nothing selected.
        items.forEach { item -> item.isSelected = false }
        // Entries are matched to the current selection by their display name
        items.find { loginAccountType -> currentSelection.getDisplayName(context.resources) == loginAccountType.getDisplayName(context.resources) }?.apply { isSelected = true } ?: throw IllegalStateException("Invalid selection ${currentSelection.toString()}")

        // The cancel bundle stores its own key as the value, so a listener tells cancel from save
        // by checking which key is present.
        loginAccountTypeListAdapter.onCancelClickAction = {
            parentFragmentManager.setFragmentResult(
                requestCodeLazy.value,
                bundleOf(
                    LOGIN_ACCOUNT_TYPES_CANCEL_VALUE_KEY to LOGIN_ACCOUNT_TYPES_CANCEL_VALUE_KEY,
                )
            )
            dismiss()
        }

        // The chosen item is placed in the result bundle under the selection key, and the sheet
        // closes right after posting.
        loginAccountTypeListAdapter.onSaveClickAction = { loginAccountType ->
            parentFragmentManager.setFragmentResult(
                requestCodeLazy.value,
                bundleOf(
                    LOGIN_ACCOUNT_TYPES_SELECTION_VALUE_KEY to loginAccountType,
                )
            )
            dismiss()
        }

        // The adapter must have its items and both callbacks set before this line, because this is
        // where the sheet receives the adapter.
        addActionItems(
            listOf(SelectableVerticalListItem(loginAccountTypeListAdapter)),
        )
    }

    companion object {
        const val REQUEST_CODE_KEY = "requestCode"
        const val DEFAULT_REQUEST_CODE = "default_request_code"
        const val LOGIN_ACCOUNT_TYPE_PICKER_TAG = "LOGIN_ACCOUNT_TYPE_PICKER_TAG"
        const val LOGIN_ACCOUNT_TYPES_LIST_KEY = "login_account_type_selection_list"
        const val LOGIN_ACCOUNT_TYPES_CURRENT_VALUE_KEY = "login_account_type_current_value"
        const val LOGIN_ACCOUNT_TYPES_CANCEL_VALUE_KEY = "login_account_type_cancel"
        const val LOGIN_ACCOUNT_TYPES_SELECTION_VALUE_KEY = "login_account_type_selection_value"

        /**
         * The request code is always LOGIN_ACCOUNT_TYPE_PICKER_TAG, so the parent must listen for
         * results under that key.
         */
        fun newInstance(
            selectedLoginAccountType: LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel,
            loginAccountTypes: List<LoginAccountTypeSelectorUiModel>,
        ): SelectLoginAccountTypeActionSheet {
            return SelectLoginAccountTypeActionSheet().apply {
                arguments = bundleOf(
                    REQUEST_CODE_KEY to LOGIN_ACCOUNT_TYPE_PICKER_TAG,
                    LOGIN_ACCOUNT_TYPES_CURRENT_VALUE_KEY to selectedLoginAccountType,
                    LOGIN_ACCOUNT_TYPES_LIST_KEY to loginAccountTypes,
                )
            }
        }
    }
}

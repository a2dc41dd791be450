/*
 * Shows an action sheet where the user picks a login region type from a list passed in its
 * arguments, and reports the outcome to the parent fragment manager as a fragment result keyed by
 * a request code. newInstance packs the request code, current selection and choices into
 * arguments, and the lazy properties read them back on first use. onViewCreated then hands the
 * header plus choices and the current selection to the injected list adapter, and wires its cancel
 * and save callbacks. Cancel posts a bundle holding the cancel key, save posts the chosen item
 * under the selection-value key, and either one dismisses the sheet.
 */
package com.galdenix.authentication.ui.signin.actionsheet

import app.actionsheet.items.SelectableVerticalList as SelectableVerticalListItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectLoginRegionTypeActionSheet : Hilt_SelectLoginRegionTypeActionSheet() {

    /**
     * Falls back to DEFAULT_REQUEST_CODE when the argument is absent, although newInstance always
     * sets REQUEST_CODE.
     */
    private val requestCode: String by lazy {
        requireArguments().getString(KEY_REQUEST_CODE) ?: DEFAULT_REQUEST_CODE
    }
    /**
     * The header goes first, so it lands at position 0 ahead of every choice; a missing list
     * leaves only the header.
     */
    private val loginRegionTypes: List<LoginRegionTypeSelectorUiModel> by lazy {
        listOf(LoginRegionTypeSelectorUiModel.LoginRegionTypeSelectorHeader) + (requireArguments().getParcelableArrayList<LoginRegionTypeUiModel>(KEY_LOGIN_REGION_TYPE_SELECTION_LIST)
            ?: emptyList())
    }

    /**
     * There is no fallback, so a sheet built without a current value throws on its first access in
     * onViewCreated.
     */
    private val currentSelectedLoginRegionType: LoginRegionTypeUiModel by lazy {
        requireArguments().getParcelable(KEY_LOGIN_REGION_TYPE_CURRENT_VALUE)
            ?: throw IllegalStateException("Invalid selection state")
    }

    /**
     * Filled by Hilt field injection; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var loginRegionTypeListAdapter: LoginRegionTypeListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(loginRegionTypeListAdapter) {
            setItems(loginRegionTypes)
            // The current selection is applied after setItems, so it is marked within the list
            // just loaded.
            selectCurrentSelection(currentSelectedLoginRegionType, requireContext())
            // Both the key and the value are KEY_LOGIN_REGION_TYPE_CANCEL, so a listener can
            // detect cancellation by the key's presence alone.
            onCancelClickAction = {
                parentFragmentManager.setFragmentResult(
                    requestCode,
                    bundleOf(KEY_LOGIN_REGION_TYPE_CANCEL to KEY_LOGIN_REGION_TYPE_CANCEL)
                )
                dismiss()
            }
            // The chosen item is posted under the same request code as cancel, so one listener
            // receives both outcomes.
            onSaveClickAction = { selectedLoginAccountType ->
                parentFragmentManager.setFragmentResult(
                    requestCode,
                    bundleOf(KEY_LOGIN_REGION_TYPE_SELECTION_VALUE to selectedLoginAccountType)
                )
                dismiss()
            }
        }

        // The adapter is wrapped in a single selectable list item, which makes up the whole body
        // of the sheet.
        addActionItems(
            listOf(
                SelectableVerticalListItem(
                    itemAdapter = loginRegionTypeListAdapter
                )
            )
        )
    }

    /**
     * The layout is inflated with attachToRoot false, so the fragment framework attaches it to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.dialog_action_sheet_no_rounded_corners,
        container,
        false
    )

    companion object {
        private const val KEY_REQUEST_CODE = "requestCode"
        private const val REQUEST_CODE = "LOGIN_REGION_TYPE_PICKER_TAG"
        private const val DEFAULT_REQUEST_CODE = "default_request_code"
        private const val KEY_LOGIN_REGION_TYPE_CURRENT_VALUE = "login_region_type_current_value"
        private const val KEY_LOGIN_REGION_TYPE_SELECTION_LIST = "login_region_type_selection_list"
        private const val KEY_LOGIN_REGION_TYPE_SELECTION_VALUE = "login_region_type_selection_value"
        private const val KEY_LOGIN_REGION_TYPE_CANCEL = "login_region_type_cancel"

        // Callers cannot choose the request code, so the parent must register its result listener
        // under REQUEST_CODE.
        fun newInstance(
            selectedLoginRegionType: LoginRegionTypeUiModel,
            loginRegionTypes: List<LoginRegionTypeUiModel>
        ) = SelectLoginRegionTypeActionSheet().apply {
            arguments = bundleOf(
                KEY_REQUEST_CODE to REQUEST_CODE,
                KEY_LOGIN_REGION_TYPE_CURRENT_VALUE to selectedLoginRegionType,
                KEY_LOGIN_REGION_TYPE_SELECTION_LIST to loginRegionTypes
            )
        }
    }

}

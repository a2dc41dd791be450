/*
 * Builds the create-account screen, which shows an account-type selector and a region selector and
 * opens a picker sheet for each. Each view-state update maps the selected value and its option
 * list into selector UI models, fills the input fields with them and rewires each field's action
 * button. A picker sheet is shown on the child fragment manager under a tag. The result listener
 * registered under that same tag reads the parcelable choice from the result bundle, maps it back
 * with the matching UiModelToDomain mapper and passes it to the view model. A dialog command opens
 * the external create-account link and then navigates up.
 */
package com.galdenix.authentication.ui.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.valranor.contract.ErrorState
import app.ui.ext.IntentHelper
import auth.mappers.LoginAccountTypeToUiModelMapper
import auth.mappers.LoginAccountTypeUiModelToDomainMapper
import auth.mappers.LoginRegionTypeToUiModelMapper
import auth.mappers.LoginRegionTypeUiModelToDomainMapper
import authentication.signup.navigation.SignUpDestinationMapper
import com.galdenix.authentication.presentation.signup.model.CreateAccountViewModel
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginAccountTypeActionSheet
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginRegionTypeActionSheet
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import presentation2.CreateAccountViewState
import signup.CreateAccountDialogCommand

@AndroidEntryPoint
internal class CreateAccountFragment : Hilt_CreateAccountFragment<CreateAccountViewState, ErrorState>() {

    @Inject
    lateinit var loginAccountTypePresentationToUiModelMapper: LoginAccountTypeToUiModelMapper

    @Inject
    lateinit var loginAccountTypeUiToPresentationModelMapper: LoginAccountTypeUiModelToDomainMapper

    @Inject
    lateinit var loginRegionTypePresentationToUiModelMapper: LoginRegionTypeToUiModelMapper

    @Inject
    lateinit var loginRegionTypeUiToPresentationModelMapper: LoginRegionTypeUiModelToDomainMapper

    @Inject
    override lateinit var destinationMapper: SignUpDestinationMapper

    override val viewModel: CreateAccountViewModel by viewModels()

    override val layoutId = R.layout.fragment_create_account

    /**
     * Runs on every new view state and replaces both action-button listeners each time, so a sheet
     * opened later gets the latest selection and option list. The casts expect the mappers to
     * return the LoginAccountTypeUiModel and LoginRegionTypeUiModel subtypes; if a mapper returns
     * any other subtype, this throws ClassCastException.
     */
    override fun onViewStateChanged(viewState: CreateAccountViewState) {
        val internetServiceAccountSelector = loginAccountTypePresentationToUiModelMapper.map(
            viewState.selectedLoginAccountType
        ) as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
        val loginAccountTypes = viewState.accountTypes.map { data ->
            loginAccountTypePresentationToUiModelMapper.map(data) as LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel
        }
        setupCreateAccountInternetServiceAccountTypeSelector(internetServiceAccountSelector, loginAccountTypes)
        val selectedLoginRegionType = loginRegionTypePresentationToUiModelMapper.map(
            viewState.selectedLoginRegionType
        ) as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel
        // The region options come from viewState.loginRegionType, and the account options from
        // viewState.accountTypes.
        val regionAccountTypes = viewState.loginRegionType.map { data ->
            loginRegionTypePresentationToUiModelMapper.map(data) as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel
        }
        setupCreateAccountRegionAccountTypeSelector(selectedLoginRegionType, regionAccountTypes)
    }

    /**
     * Only CreateAccountDialogCommand is handled; any other ErrorState matches no branch and is
     * ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is CreateAccountDialogCommand -> {
                // The link is opened first, and only then is this screen popped with navigateUp.
                IntentHelper.openUrl(requireContext(), dialogCommand.createAccountLink)
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only forward the tap to the view model and change no views here.
        requireView().findViewById<View>(R.id.create_account_back_action)
            .setOnClickListener { viewModel.navigateBack() }
        requireView().findViewById<View>(R.id.create_account_action)
            .setOnClickListener { viewModel.onCreateAccountAction() }
    }

    /**
     * The map keys are the same tags passed to show() below, so each sheet's result reaches only
     * its own lambda. The getter builds a new map on each access.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            LOGIN_ACCOUNT_TYPE_PICKER_TAG to {
                // If the bundle lacks the selection key or holds a null value, nothing is sent to
                // the view model.
                if (it.containsKey("login_account_type_selection_value")) {
                    val selectedAccountTypeUiModel = it.getParcelable<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>(
                        "login_account_type_selection_value"
                    )
                    if (selectedAccountTypeUiModel != null) {
                        // The mapped account type is passed to onLoginRegionTypeUpdated, and the
                        // region pick below goes to onLoginRegionTypeChanged.
                        viewModel.onLoginRegionTypeUpdated(
                            loginAccountTypeUiToPresentationModelMapper.map(selectedAccountTypeUiModel)
                        )
                    }
                }
            },
            LOGIN_REGION_TYPE_PICKER_TAG to {
                // This branch follows the same key and null checks as the account-type branch,
                // using the region selection key.
                if (it.containsKey("login_region_type_selection_value")) {
                    val selectedRegionTypeUiModel = it.getParcelable<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>(
                        "login_region_type_selection_value"
                    )
                    if (selectedRegionTypeUiModel != null) {
                        viewModel.onLoginRegionTypeChanged(
                            loginRegionTypeUiToPresentationModelMapper.map(selectedRegionTypeUiModel)
                        )
                    }
                }
            }
        )

    /**
     * The lambda captures the selection and list from this call. Tapping the field's action button
     * shows a new sheet built from them under the account-type tag.
     */
    private fun setupCreateAccountInternetServiceAccountTypeSelector(
        selectedLoginAccountType: LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel,
        loginAccountTypes: List<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>
    ) {
        requireView().findViewById<InputFieldView>(
            R.id.create_account_internet_service_account_type_input
        ).apply {
            // The display name is resolved through the view's resources, not stored in the UI
            // model as a plain string.
            text = selectedLoginAccountType.getDisplayName(resources)
            actionButtonListener = {
                SelectLoginAccountTypeActionSheet.newInstance(
                    selectedLoginAccountType,
                    loginAccountTypes
                ).show(childFragmentManager, LOGIN_ACCOUNT_TYPE_PICKER_TAG)
            }
        }
    }

    /**
     * This mirrors the account-type setup, for the region field, the region sheet and the region
     * tag.
     */
    private fun setupCreateAccountRegionAccountTypeSelector(
        selectedLoginRegionType: LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel,
        loginRegionTypes: List<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>
    ) {
        requireView().findViewById<InputFieldView>(
            R.id.create_account_region_account_type_input
        ).apply {
            text = selectedLoginRegionType.getDisplayName(resources)
            actionButtonListener = {
                SelectLoginRegionTypeActionSheet.newInstance(
                    selectedLoginRegionType,
                    loginRegionTypes
                ).show(childFragmentManager, LOGIN_REGION_TYPE_PICKER_TAG)
            }
        }
    }

    /**
     * Each tag is used both as the fragment-manager tag in show() and as a key in
     * extraChildResultListeners. Changing one use without the other stops the picked value from
     * reaching its listener.
     */
    companion object {
        private const val LOGIN_ACCOUNT_TYPE_PICKER_TAG = "LOGIN_ACCOUNT_TYPE_PICKER_TAG"
        private const val LOGIN_REGION_TYPE_PICKER_TAG = "LOGIN_REGION_TYPE_PICKER_TAG"
    }
}

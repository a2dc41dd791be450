/*
 * Deprecated base fragment for screens without their own ViewModel. It fills BaseFragment's
 * view-model slot with an ActionSheetViewModel created for each fragment instance, typed with the
 * generic ViewState and ErrorState.
 */
package com.galdenix.common.ui.core.base;

import com.galdenix.common.presentation.viewmodel.BaseViewModel;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import logging3.ActionSheetViewModel;

import kotlin.ReplaceWith;

@kotlin.Deprecated(
        message = "To follow the MVVM pattern, use BaseFragment instead.",
        replaceWith = @ReplaceWith(expression = "BaseFragment", imports = {"com.galdenix.common.ui.core.base.BaseFragment"})
)
public abstract class NoViewModelFragment extends BaseFragment<ViewState, ErrorState> {
    public final ActionSheetViewModel viewModel = new ActionSheetViewModel();

    @Override
    public final BaseViewModel<ViewState, ErrorState> getViewModel() {
        return viewModel;
    }
}

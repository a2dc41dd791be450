/*
 * Holds two nested modules for MembershipPurchaseInfoSheetViewModel. BindsModule declares a method
 * that types the view model as ViewModel, and KeyModule returns the view model's fully qualified
 * class name as its string key.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class MembershipPurchaseInfoSheetViewModel_HiltModules {
    private MembershipPurchaseInfoSheetViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MembershipPurchaseInfoSheetViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel";
        }
    }
}

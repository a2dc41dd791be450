/*
 * Holds two nested modules for MembershipRenewalViewModel. BindsModule declares a method that
 * types it as ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class MembershipRenewalViewModel_HiltModules {
    private MembershipRenewalViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MembershipRenewalViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.galdenix.residential.presentation.membership.MembershipRenewalViewModel";
        }
    }
}

/*
 * Supplies KeyModule's string key through the Factory interface. create returns the one instance
 * kept in InstanceHolder, which is built on first use. get delegates to the static provide, which
 * reads KeyModule.provide and throws a NullPointerException carrying the shown message if the
 * result is null.
 */
package com.galdenix.residential.presentation.membership;

import java.util.Objects;

import dagger.internal.Factory;

public final class MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
        private static final MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String s = MembershipPurchaseInfoSheetViewModel_HiltModules.KeyModule.provide();
        Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
        return s;
    }

    @Override
    public String get() {
        return provide();
    }
}

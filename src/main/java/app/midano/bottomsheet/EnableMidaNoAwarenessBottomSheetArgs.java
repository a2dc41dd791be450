/*
 * Navigation arguments for the awareness bottom sheet, holding one immutable flag,
 * handleEnablementStates, which defaults to true both in the no-argument constructor and when
 * fromBundle finds no such key. Two instances compare equal by that flag alone.
 */
package app.midano.bottomsheet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.bundle.BundleArgumentChecks;

import kotlin.jvm.JvmStatic;

public final class EnableMidaNoAwarenessBottomSheetArgs implements NavArgs {
    public final boolean handleEnablementStates;

    public EnableMidaNoAwarenessBottomSheetArgs() {
        this.handleEnablementStates = true;
    }

    public EnableMidaNoAwarenessBottomSheetArgs(boolean handleEnablementStates) {
        this.handleEnablementStates = handleEnablementStates;
    }

    /**
     * The key is read only after containsArgument confirms it is there, so a bundle without it
     * yields the same args as the no-argument constructor.
     */
    @JvmStatic
    public static final EnableMidaNoAwarenessBottomSheetArgs fromBundle(Bundle bundle) {
        // Falls back to true when the bundle has no such argument
        boolean handleEnablementStates = BundleArgumentChecks.INSTANCE.containsArgument(bundle, "bundle", EnableMidaNoAwarenessBottomSheetArgs.class, "handleEnablementStates")
                ? bundle.getBoolean("handleEnablementStates") : true;
        return new EnableMidaNoAwarenessBottomSheetArgs(handleEnablementStates);
    }

    /**
     * Equal when the other object is this type and the flag matches, so two default instances are
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableMidaNoAwarenessBottomSheetArgs)) {
            return false;
        }
        return this.handleEnablementStates == ((EnableMidaNoAwarenessBottomSheetArgs) other).handleEnablementStates;
    }

    /**
     * Maps true to 1 and false to 0, so equal args get equal hashes.
     */
    @Override
    public final int hashCode() {
        boolean flag = this.handleEnablementStates;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Renders as EnableMidaNoAwarenessBottomSheetArgs(handleEnablementStates=true)
        // for the default value.
        return "EnableMidaNoAwarenessBottomSheetArgs(handleEnablementStates="
                + this.handleEnablementStates + ')';
    }
}

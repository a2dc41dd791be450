/*
 * Navigation arguments holding a password id and a basic-mode flag, read from a Bundle by
 * fromBundle and compared by value through equals and hashCode.
 */
package app.residential.navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class PasswordControlActionSheetArgs implements NavArgs {
    public final int passwordId;
    public final boolean forceBasicMode;

    public PasswordControlActionSheetArgs() {
        this.passwordId = 0;
        this.forceBasicMode = false;
    }

    public PasswordControlActionSheetArgs(int passwordId, boolean forceBasicMode) {
        this.passwordId = passwordId;
        this.forceBasicMode = forceBasicMode;
    }

    /**
     * Missing keys fall back to 0 and false, matching the no-argument constructor, so an empty
     * Bundle yields a value equal to new PasswordControlActionSheetArgs(); a null bundle throws
     * NullPointerException at setClassLoader.
     */
    @JvmStatic
    public static final PasswordControlActionSheetArgs fromBundle(Bundle bundle) {
        // The class loader is set before any key is read.
        bundle.setClassLoader(PasswordControlActionSheetArgs.class.getClassLoader());
        int passwordId;
        if (bundle.containsKey("passwordId")) {
          passwordId = bundle.getInt("passwordId");
        }
        else {
          passwordId = 0;
        }
        boolean forceBasicMode;
        if (bundle.containsKey("forceBasicMode")) {
          forceBasicMode = bundle.getBoolean("forceBasicMode");
        }
        else {
          forceBasicMode = false;
        }
        return new PasswordControlActionSheetArgs(passwordId, forceBasicMode);
    }

    @Override
    public final String toString() {
        return "PasswordControlActionSheetArgs(passwordId=" + this.passwordId + ", forceBasicMode="
                + this.forceBasicMode + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordControlActionSheetArgs)) {
            return false;
        }
        PasswordControlActionSheetArgs args = (PasswordControlActionSheetArgs) other;
        if (this.passwordId != args.passwordId) {
            return false;
        }
        return this.forceBasicMode == args.forceBasicMode;
    }

    @Override
    public final int hashCode() {
        // Combines the id and the flag, e.g. passwordId 5 with forceBasicMode true gives 5 * 31 +
        // 1 = 156, and with false gives 155.
        return Integer.hashCode(this.passwordId) * 31 + (this.forceBasicMode ? 1 : 0);
    }
}

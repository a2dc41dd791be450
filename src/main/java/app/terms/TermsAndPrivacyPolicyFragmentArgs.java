/*
 * Carries the navigation argument of the terms and privacy screen, a single onboarding flag,
 * rebuilds it from a Bundle and compares instances by value.
 */
package app.terms;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class TermsAndPrivacyPolicyFragmentArgs implements NavArgs {
    public final boolean isUserOnboarded;

    /**
     * The no-argument form is the same as passing false.
     */
    public TermsAndPrivacyPolicyFragmentArgs() {
        this(false);
    }

    public TermsAndPrivacyPolicyFragmentArgs(boolean isUserOnboarded) {
        this.isUserOnboarded = isUserOnboarded;
    }

    // The onboarding flag is optional and defaults to false when absent.
    @JvmStatic
    public static TermsAndPrivacyPolicyFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the Bundle unparcel its contents with this app's
        // classes before any key is read.
        bundle.setClassLoader(TermsAndPrivacyPolicyFragmentArgs.class.getClassLoader());
        // A present key with a non-boolean value also ends up false, because Bundle.getBoolean
        // falls back to false; a null bundle throws on the first call.
        return bundle.containsKey("isUserOnboarded") ? new TermsAndPrivacyPolicyFragmentArgs(bundle.getBoolean("isUserOnboarded")) : new TermsAndPrivacyPolicyFragmentArgs(false);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TermsAndPrivacyPolicyFragmentArgs(isUserOnboarded=");
        builder.append(this.isUserOnboarded);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TermsAndPrivacyPolicyFragmentArgs)) {
                return false;
            } else {
                TermsAndPrivacyPolicyFragmentArgs that = (TermsAndPrivacyPolicyFragmentArgs)other;
                return this.isUserOnboarded == that.isUserOnboarded;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns 1 or 0, matching the single field that equals compares.
     */
    public int hashCode() {
        return this.isUserOnboarded ? 1 : 0;
    }
}

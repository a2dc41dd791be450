/*
 * Holds the one boolean argument read from a navigation Bundle for the submitted-feedback screen.
 * fromBundle reads the key isContactInfoProvided and falls back to false when the key is missing.
 * equals and hashCode depend only on that flag.
 */
package app.feedback.navigation;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

public final class SubmittedUserFeedbackFragmentArgs implements NavArgs {
    public final boolean isContactInfoProvided;

    public SubmittedUserFeedbackFragmentArgs() {
        this.isContactInfoProvided = false;
    }

    public SubmittedUserFeedbackFragmentArgs(boolean isContactInfoProvided) {
        this.isContactInfoProvided = isContactInfoProvided;
    }

    @JvmStatic
    public static final SubmittedUserFeedbackFragmentArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader to the one that loaded this class before any value is
        // read.
        bundle.setClassLoader(SubmittedUserFeedbackFragmentArgs.class.getClassLoader());
        // The containsKey check makes a missing key give the same result as an explicit false. An
        // empty Bundle, for example, yields false.
        boolean isContactInfoProvided = bundle.containsKey("isContactInfoProvided") ? bundle.getBoolean("isContactInfoProvided") : false;
        return new SubmittedUserFeedbackFragmentArgs(isContactInfoProvided);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmittedUserFeedbackFragmentArgs)) {
            return false;
        }
        return this.isContactInfoProvided == ((SubmittedUserFeedbackFragmentArgs) obj).isContactInfoProvided;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, which keeps the hash consistent with equals.
        boolean provided = this.isContactInfoProvided;
        if (provided) {
            return 1;
        }
        return provided ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "SubmittedUserFeedbackFragmentArgs(isContactInfoProvided=" + this.isContactInfoProvided + ')';
    }
}

/*
 * Value-style destination carrying one flag for whether contact info was provided; two instances
 * are equal exactly when their flags match, and toString prints the flag in data-class form.
 */
package feedback5;

import app.common.navigation.PresentationDestination;

public final class SubmittedUserFeedbackDestination implements PresentationDestination {
    public final boolean isContactInfoProvided;

    public SubmittedUserFeedbackDestination(boolean isContactInfoProvided) {
        this.isContactInfoProvided = isContactInfoProvided;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmittedUserFeedbackDestination)) {
            return false;
        }
        return this.isContactInfoProvided == ((SubmittedUserFeedbackDestination) obj).isContactInfoProvided;
    }

    @Override
    public final int hashCode() {
        boolean provided = this.isContactInfoProvided;
        // true hashes to 1; the following return runs only for false, so its conditional yields 0,
        // keeping the hash consistent with equals.
        if (provided) {
            return 1;
        }
        return provided ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "SubmittedUserFeedbackDestination(isContactInfoProvided=" + this.isContactInfoProvided + ')';
    }
}

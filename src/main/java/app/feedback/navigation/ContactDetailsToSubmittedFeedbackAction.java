/*
 * A navigation action that pairs a fixed destination id with one boolean argument. getId always
 * returns the same resource id, since both constructors set it. getArguments packs the flag into a
 * Bundle under the key isContactInfoProvided, which SubmittedUserFeedbackFragmentArgs.fromBundle
 * reads back.
 */
package app.feedback.navigation;

import android.os.Bundle;

import com.plumewifi.plume.R;

import app.navigation6.ArgumentsProvider;

public final class ContactDetailsToSubmittedFeedbackAction implements ArgumentsProvider {
    public final boolean isContactInfoProvided;
    public final int actionId;

    /**
     * The no-argument form sets the flag to false, the same value fromBundle uses when the key is
     * absent.
     */
    public ContactDetailsToSubmittedFeedbackAction() {
        this.isContactInfoProvided = false;
        this.actionId = R.id.contactDetailsUserFeedbackFragment_to_submittedUserFeedbackFragment;
    }

    public ContactDetailsToSubmittedFeedbackAction(boolean isContactInfoProvided) {
        this.isContactInfoProvided = isContactInfoProvided;
        this.actionId = R.id.contactDetailsUserFeedbackFragment_to_submittedUserFeedbackFragment;
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so a caller that changes it does not affect later calls.
        Bundle result = new Bundle();
        result.putBoolean("isContactInfoProvided", this.isContactInfoProvided);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactDetailsToSubmittedFeedbackAction)) {
            return false;
        }
        // actionId is left out of the comparison because every instance holds the same value.
        return this.isContactInfoProvided == ((ContactDetailsToSubmittedFeedbackAction) obj).isContactInfoProvided;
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
        return "ContactDetailsUserFeedbackFragmentToSubmittedUserFeedbackFragment(isContactInfoProvided=" + this.isContactInfoProvided + ')';
    }
}

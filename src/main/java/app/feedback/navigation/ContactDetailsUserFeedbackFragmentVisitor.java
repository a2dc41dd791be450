package app.feedback.navigation;

import com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment;

/**
 * Implemented by whatever handles a ContactDetailsUserFeedbackFragment, so the fragment can
 * dispatch to it.
 */
public interface ContactDetailsUserFeedbackFragmentVisitor {
    void visitContactDetailsUserFeedbackFragment(ContactDetailsUserFeedbackFragment contactDetailsUserFeedbackFragment);
}

package app.feedback.navigation;

import com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment;

/**
 * Implemented by whatever handles a CustomUserFeedbackFragment, so the fragment can dispatch to
 * it.
 */
public interface CustomUserFeedbackFragmentVisitor {
    void visitCustomUserFeedbackFragment(CustomUserFeedbackFragment customUserFeedbackFragment);
}

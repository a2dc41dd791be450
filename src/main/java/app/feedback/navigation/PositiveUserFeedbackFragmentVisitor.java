package app.feedback.navigation;

import com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment;

/**
 * Implemented by whatever handles a PositiveUserFeedbackFragment, so the fragment can dispatch to
 * it.
 */
public interface PositiveUserFeedbackFragmentVisitor {
    void visitPositiveUserFeedbackFragment(PositiveUserFeedbackFragment positiveUserFeedbackFragment);
}

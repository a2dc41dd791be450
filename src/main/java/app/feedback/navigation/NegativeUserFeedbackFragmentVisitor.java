package app.feedback.navigation;

import com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment;

/**
 * Implemented by whatever handles a NegativeUserFeedbackFragment, so the fragment can dispatch to
 * it.
 */
public interface NegativeUserFeedbackFragmentVisitor {
    void visitNegativeUserFeedbackFragment(NegativeUserFeedbackFragment negativeUserFeedbackFragment);
}

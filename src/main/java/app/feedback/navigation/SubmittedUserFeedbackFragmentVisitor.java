/*
 * A single callback that receives a SubmittedUserFeedbackFragment. The implementer decides what
 * the visit does.
 */
package app.feedback.navigation;

import com.galdenix.residential.ui.feedback.view.SubmittedUserFeedbackFragment;

public interface SubmittedUserFeedbackFragmentVisitor {
    void visitSubmittedUserFeedbackFragment(SubmittedUserFeedbackFragment submittedUserFeedbackFragment);
}

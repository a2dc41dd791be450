/*
 * Declares a single onContinue callback with no arguments or result.
 */
package app.ui.membership;

public interface InitialMembershipActions {
    void onContinue();
}

/*
 * Declares a single navigateBack call with no arguments or result.
 */
package app.ui.membership;

public interface InitialMembershipNavigator {
    void navigateBack();
}

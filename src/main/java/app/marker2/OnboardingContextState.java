/*
 * Three stateless implementations (other, onboarding and settings), each used through its shared
 * INSTANCE. They carry no fields, so only their type tells them apart.
 */
package app.marker2;

public interface OnboardingContextState {
    public static final class OnboardingContextStateOther implements OnboardingContextState {
        public static final OnboardingContextStateOther INSTANCE = new OnboardingContextStateOther();
    }

    public static final class OnboardingContextStateOnboarding implements OnboardingContextState {
        public static final OnboardingContextStateOnboarding INSTANCE = new OnboardingContextStateOnboarding();
    }

    public static final class OnboardingContextStateSettings implements OnboardingContextState {
        public static final OnboardingContextStateSettings INSTANCE = new OnboardingContextStateSettings();
    }
}

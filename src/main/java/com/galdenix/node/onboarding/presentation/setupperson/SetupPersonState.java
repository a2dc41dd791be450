/*
 * Describes the person set-up screen with two flags, loading and continue-enabled, fixed per
 * subclass: A is (false, true), B is (false, false) and D is (true, false). In InputValidation,
 * the continue flag follows the name check. Only InputValidation carries data and defines value
 * equality.
 */
package com.galdenix.node.onboarding.presentation.setupperson;

public abstract class SetupPersonState {

    public final boolean isLoading;

    public final boolean isContinueEnabled;

    public static final class SetupPersonStateA extends SetupPersonState {

        public static final SetupPersonStateA INSTANCE = new SetupPersonStateA();

        public SetupPersonStateA() {
            super(false, true);
        }
    }

    public static final class SetupPersonStateB extends SetupPersonState {

        public static final SetupPersonStateB INSTANCE = new SetupPersonStateB();

        public SetupPersonStateB() {
            super(false, false);
        }
    }

    /**
     * Passes isNameValid as isContinueEnabled, so a valid name enables continue, and loading is
     * always false.
     */
    public static final class InputValidation extends SetupPersonState {

        public final boolean isNameValid;

        public InputValidation(boolean isNameValid) {
            super(false, isNameValid);
            this.isNameValid = isNameValid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputValidation)) {
                return false;
            }
            // Compares only isNameValid; both inherited flags follow from it, so nothing else can
            // differ.
            return this.isNameValid == ((InputValidation) obj).isNameValid;
        }

        @Override
        public final int hashCode() {
            boolean valid = this.isNameValid;
            if (valid) {
                return 1;
            }
            // Reached only when valid is false, so this yields 0; hashCode is 1 or 0, matching
            // equals.
            return valid ? 1 : 0;
        }

        @Override
        public final String toString() {
            // Produces, for example, InputValidation(isNameValid=true).
            StringBuilder builder = new StringBuilder("InputValidation(isNameValid=");
            builder.append(this.isNameValid);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SetupPersonStateD extends SetupPersonState {

        public static final SetupPersonStateD INSTANCE = new SetupPersonStateD();

        public SetupPersonStateD() {
            super(true, false);
        }
    }

    public SetupPersonState(boolean isLoading, boolean isContinueEnabled) {
        this.isLoading = isLoading;
        this.isContinueEnabled = isContinueEnabled;
    }
}

/*
 * Validation outcome as a small class family. Three singleton results fix the two flags, and
 * Validated carries one flag and compares by value.
 */
package presentation2;

public abstract class ValidationResult {
    public final boolean nameValidFlag;
    public final boolean valueValidFlag;

    public static final class FullyValid extends ValidationResult {
        public static final FullyValid INSTANCE = new FullyValid();

        public FullyValid() {
            super(true, false);
        }
    }

    public static final class Invalid extends ValidationResult {
        public static final Invalid INSTANCE = new Invalid();

        public Invalid() {
            super(false, false);
        }
    }

    public static final class PartiallyValid extends ValidationResult {
        public static final PartiallyValid INSTANCE = new PartiallyValid();

        public PartiallyValid() {
            super(false, true);
        }
    }

    public static final class Validated extends ValidationResult {
        public final boolean isNameValid;

        public Validated(boolean isNameValid) {
            // The argument becomes valueValidFlag while nameValidFlag stays false, so
            // Validated(true) has the flags (false, true), the same pair as PartiallyValid.
            super(false, isNameValid);
            this.isNameValid = isNameValid;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Validated)) {
                return false;
            }
            // Equal exactly when both hold the same isNameValid, so Validated(true) equals another
            // Validated(true) but not PartiallyValid.INSTANCE.
            if (this.isNameValid == ((Validated) obj).isNameValid) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
            boolean valid = this.isNameValid;
            if (valid) {
                return 1;
            }
            return valid ? 1 : 0;
        }

        @Override
        public String toString() {
            // For example, Validated(false) prints InputValidation(isNameValid=false).
            return new StringBuilder("InputValidation(isNameValid=").append(this.isNameValid).append(')').toString();
        }
    }

    public ValidationResult(boolean nameValidFlag, boolean valueValidFlag) {
        this.nameValidFlag = nameValidFlag;
        this.valueValidFlag = valueValidFlag;
    }
}

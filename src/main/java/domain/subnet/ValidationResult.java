/*
 * Three result states, Active, Idle and Unsupported, each a nested final subclass with a shared
 * INSTANCE; with no fields or equals override, callers compare by type or identity.
 */
package domain.subnet;

public abstract class ValidationResult {

    public static final class Active extends ValidationResult {

        public static final ValidationResult.Active INSTANCE = new ValidationResult.Active();
    }

    public static final class Idle extends ValidationResult {

        public static final ValidationResult.Idle INSTANCE = new ValidationResult.Idle();
    }

    public static final class Unsupported extends ValidationResult {

        public static final ValidationResult.Unsupported INSTANCE = new ValidationResult.Unsupported();
    }
}

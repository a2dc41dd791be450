/*
 * Supplies an untyped value on request; callers must cast the result.
 */
package app.contract;

public interface ValueSupplier {
    Object get();
}

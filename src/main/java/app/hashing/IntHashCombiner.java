package app.hashing;

/**
 * Hash step of the generated value classes: adds a field's hash to the running hash and multiplies
 * the sum for the next field.
 */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return hashing.IntHashCombiner.a(value, hash, multiplier);
    }
}

/*
 * Folds a long into a running hash: (value's hashCode plus hash) times multiplier.
 */
package app.data.api;

public final class HashUtilsKt
{
	public static final int combineHash(long value, int hash, int multiplier)
	{
		return (Long.valueOf(value).hashCode() + hash) * multiplier;
	}
}

/*
 * Marker type with three memberless implementations, each offering a shared INSTANCE; callers
 * distinguish them only by type or identity.
 */
package ixrinor;

public interface StatePolicy {
	final class StatePolicyOne implements StatePolicy {
		public static final StatePolicyOne INSTANCE = new StatePolicyOne();
	}

	final class StatePolicyTwo implements StatePolicy {
		public static final StatePolicyTwo INSTANCE = new StatePolicyTwo();
	}

	final class StatePolicyThree implements StatePolicy {
		public static final StatePolicyThree INSTANCE = new StatePolicyThree();
	}
}

/*
 * Marker type with three memberless implementations, each offering a shared INSTANCE; callers tell
 * them apart only by type or identity.
 */
package ixrinor;

public interface ActionPolicy {
	final class ActionPolicyOne implements ActionPolicy {
		public static final ActionPolicyOne INSTANCE = new ActionPolicyOne();
	}

	final class ActionPolicyTwo implements ActionPolicy {
		public static final ActionPolicyTwo INSTANCE = new ActionPolicyTwo();
	}

	final class ActionPolicyThree implements ActionPolicy {
		public static final ActionPolicyThree INSTANCE = new ActionPolicyThree();
	}
}

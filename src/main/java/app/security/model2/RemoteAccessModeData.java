/*
 * Abstract type with four subclasses, each exposing one shared instance field. None of them
 * overrides equals, so equality is by reference. Callers should compare against the instance
 * fields, because an object made with new would not equal them.
 */
package app.security.model2;

public abstract class RemoteAccessModeData {
	public static final class StatusKindOne extends RemoteAccessModeData {
		public static final RemoteAccessModeData.StatusKindOne instance = new RemoteAccessModeData.StatusKindOne();
	}

	public static final class StatusKindTwo extends RemoteAccessModeData {
		public static final RemoteAccessModeData.StatusKindTwo instance = new RemoteAccessModeData.StatusKindTwo();
	}

	public static final class StatusKindThree extends RemoteAccessModeData {
		public static final RemoteAccessModeData.StatusKindThree instance = new RemoteAccessModeData.StatusKindThree();
	}

	public static final class StatusKindFour extends RemoteAccessModeData {
		public static final RemoteAccessModeData.StatusKindFour instance = new RemoteAccessModeData.StatusKindFour();
	}
}

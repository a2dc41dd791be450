/*
 * Four alert-level subclasses of an abstract base, each with a static shared instance. None
 * overrides equals, so two objects match only when they are the same reference. The base is not
 * sealed, so nothing here limits subclassing to these four.
 */
package app.security.model2;

public abstract class RemoteAccessProtectionModeData {
	public static final class AlertLevelOne extends RemoteAccessProtectionModeData {
		public static final RemoteAccessProtectionModeData.AlertLevelOne instance = new RemoteAccessProtectionModeData.AlertLevelOne();
	}

	public static final class AlertLevelTwo extends RemoteAccessProtectionModeData {
		public static final RemoteAccessProtectionModeData.AlertLevelTwo instance = new RemoteAccessProtectionModeData.AlertLevelTwo();
	}

	public static final class AlertLevelThree extends RemoteAccessProtectionModeData {
		public static final RemoteAccessProtectionModeData.AlertLevelThree instance = new RemoteAccessProtectionModeData.AlertLevelThree();
	}

	public static final class AlertLevelFour extends RemoteAccessProtectionModeData {
		public static final RemoteAccessProtectionModeData.AlertLevelFour instance = new RemoteAccessProtectionModeData.AlertLevelFour();
	}
}

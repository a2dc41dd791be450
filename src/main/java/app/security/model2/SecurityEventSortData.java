/*
 * Three subclasses of an abstract base, each giving a shared instance. No equals is defined, so
 * values match only by reference.
 */
package app.security.model2;

public abstract class SecurityEventSortData {
	public static final class SyncModeOne extends SecurityEventSortData {
		public static final SecurityEventSortData.SyncModeOne instance = new SecurityEventSortData.SyncModeOne();
	}

	public static final class SyncModeTwo extends SecurityEventSortData {
		public static final SecurityEventSortData.SyncModeTwo instance = new SecurityEventSortData.SyncModeTwo();
	}

	public static final class SyncModeThree extends SecurityEventSortData {
		public static final SecurityEventSortData.SyncModeThree instance = new SecurityEventSortData.SyncModeThree();
	}
}

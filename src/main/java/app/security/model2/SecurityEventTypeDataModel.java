package app.security.model2;

/**
 * Each subtype carries no data and exposes one shared instance. The class is not sealed, so
 * further subtypes can exist elsewhere.
 */
public abstract class SecurityEventTypeDataModel {
	/**
	 * The constructor stays accessible, so a second object can be created; it would not equal
	 * instance, though instanceof checks still match.
	 */
	public static final class ScheduleOptionOne extends SecurityEventTypeDataModel {
		/**
		 * Use this instance rather than new objects wherever values are compared with == or
		 * equals.
		 */
		public static final SecurityEventTypeDataModel.ScheduleOptionOne instance = new SecurityEventTypeDataModel.ScheduleOptionOne();
	}

	public static final class ScheduleOptionTwo extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionTwo instance = new SecurityEventTypeDataModel.ScheduleOptionTwo();
	}

	public static final class ScheduleOptionThree extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionThree instance = new SecurityEventTypeDataModel.ScheduleOptionThree();
	}

	public static final class ScheduleOptionFour extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionFour instance = new SecurityEventTypeDataModel.ScheduleOptionFour();
	}

	public static final class ScheduleOptionFive extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionFive instance = new SecurityEventTypeDataModel.ScheduleOptionFive();
	}

	public static final class ScheduleOptionSix extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionSix instance = new SecurityEventTypeDataModel.ScheduleOptionSix();
	}

	public static final class ScheduleOptionSeven extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionSeven instance = new SecurityEventTypeDataModel.ScheduleOptionSeven();
	}

	public static final class ScheduleOptionEight extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionEight instance = new SecurityEventTypeDataModel.ScheduleOptionEight();
	}

	public static final class ScheduleOptionNine extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionNine instance = new SecurityEventTypeDataModel.ScheduleOptionNine();
	}

	public static final class ScheduleOptionTen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionTen instance = new SecurityEventTypeDataModel.ScheduleOptionTen();
	}

	public static final class ScheduleOptionEleven extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionEleven instance = new SecurityEventTypeDataModel.ScheduleOptionEleven();
	}

	public static final class ScheduleOptionTwelve extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionTwelve instance = new SecurityEventTypeDataModel.ScheduleOptionTwelve();
	}

	public static final class ScheduleOptionThirteen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionThirteen instance = new SecurityEventTypeDataModel.ScheduleOptionThirteen();
	}

	public static final class ScheduleOptionFourteen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionFourteen instance = new SecurityEventTypeDataModel.ScheduleOptionFourteen();
	}

	public static final class ScheduleOptionFifteen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionFifteen instance = new SecurityEventTypeDataModel.ScheduleOptionFifteen();
	}

	public static final class ScheduleOptionSixteen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionSixteen instance = new SecurityEventTypeDataModel.ScheduleOptionSixteen();
	}

	/**
	 * Seventeen options in all; no ordinal or value is stored, so the names alone tell them apart.
	 */
	public static final class ScheduleOptionSeventeen extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.ScheduleOptionSeventeen instance = new SecurityEventTypeDataModel.ScheduleOptionSeventeen();
	}
}

/*
 * Abstract base for seventeen event-type markers, each a final subclass with a static INSTANCE. No
 * subclass carries data or overrides equals. A value is recognised either by an instanceof check
 * on its class or by comparing its reference with INSTANCE. The field is named INSTANCE here,
 * unlike the lowercase instance in the sibling mode types.
 */
package app.security.model2;

/**
 * The base is not sealed, so a pattern switch over these types needs a default branch, because the
 * compiler cannot prove the seventeen cases complete.
 */
public abstract class SecurityEventTypeDataModel {
	/**
	 * Unspecified is an ordinary subclass like the rest; nothing here makes it a default value.
	 */
	public static final class Unspecified extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Unspecified INSTANCE = new SecurityEventTypeDataModel.Unspecified();
	}

	public static final class WorkAppropriate extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.WorkAppropriate INSTANCE = new SecurityEventTypeDataModel.WorkAppropriate();
	}

	public static final class AdBlocking extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.AdBlocking INSTANCE = new SecurityEventTypeDataModel.AdBlocking();
	}

	/**
	 * Adult, Adolescent, KidsAndTeenagers, Teenagers and Kids are unrelated sibling classes, so an
	 * instanceof check for Kids does not match KidsAndTeenagers.
	 */
	public static final class Adult extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Adult INSTANCE = new SecurityEventTypeDataModel.Adult();
	}

	public static final class Adolescent extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Adolescent INSTANCE = new SecurityEventTypeDataModel.Adolescent();
	}

	public static final class KidsAndTeenagers extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.KidsAndTeenagers INSTANCE = new SecurityEventTypeDataModel.KidsAndTeenagers();
	}

	public static final class Teenagers extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Teenagers INSTANCE = new SecurityEventTypeDataModel.Teenagers();
	}

	public static final class Kids extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Kids INSTANCE = new SecurityEventTypeDataModel.Kids();
	}

	public static final class SecureAndProtect extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.SecureAndProtect INSTANCE = new SecurityEventTypeDataModel.SecureAndProtect();
	}

	/**
	 * The IotProtect variants are siblings, not subclasses of IotProtect, so instanceof IotProtect
	 * matches only IotProtect itself.
	 */
	public static final class IotProtect extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.IotProtect INSTANCE = new SecurityEventTypeDataModel.IotProtect();
	}

	public static final class IotProtectBlacklistedRollback extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.IotProtectBlacklistedRollback INSTANCE = new SecurityEventTypeDataModel.IotProtectBlacklistedRollback();
	}

	public static final class IotProtectWhitelistedAnomaly extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly INSTANCE = new SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly();
	}

	public static final class IotProtectBlacklistedAnomaly extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly INSTANCE = new SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly();
	}

	/**
	 * AnomalyRolledback and Anomaly share no class beyond the base, so each needs its own check.
	 */
	public static final class AnomalyRolledback extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.AnomalyRolledback INSTANCE = new SecurityEventTypeDataModel.AnomalyRolledback();
	}

	public static final class Anomaly extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.Anomaly INSTANCE = new SecurityEventTypeDataModel.Anomaly();
	}

	/**
	 * InboundIpBlocked and OutboundIpBlocked are separate markers, so code that covers both
	 * directions must test each one.
	 */
	public static final class InboundIpBlocked extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.InboundIpBlocked INSTANCE = new SecurityEventTypeDataModel.InboundIpBlocked();
	}

	public static final class OutboundIpBlocked extends SecurityEventTypeDataModel {
		public static final SecurityEventTypeDataModel.OutboundIpBlocked INSTANCE = new SecurityEventTypeDataModel.OutboundIpBlocked();
	}
}

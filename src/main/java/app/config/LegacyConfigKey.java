/*
 * Declares feature-flag keys as nested subclasses. Each one passes one fixed snake_case string up
 * to FeatureKey and exposes a shared INSTANCE. None adds state or behaviour, so the string handed
 * to super is the only thing that tells them apart. Changing a literal changes the key that
 * FeatureKey is built with.
 */
package app.config;

@kotlin.Deprecated(message = "Make keys extend CloudConfigurationKey directly")
public abstract class LegacyConfigKey extends app.tracking.FeatureKey {

	/**
	 * Every nested key has the same shape: a static INSTANCE built once at class initialisation,
	 * plus a public constructor, so other instances can still be made. Whether two instances
	 * compare equal depends on FeatureKey, not on code here.
	 */
	public static final class AddPodEnabledKey extends LegacyConfigKey {
		public static final AddPodEnabledKey INSTANCE = new AddPodEnabledKey();

		public AddPodEnabledKey() {
			super("add_pod_enabled");
		}
	}

	public static final class ContactUsEnabledKey extends LegacyConfigKey {
		public static final ContactUsEnabledKey INSTANCE = new ContactUsEnabledKey();

		public ContactUsEnabledKey() {
			super("contact_us_enabled");
		}
	}

	public static final class FaqEnabledKey extends LegacyConfigKey {
		public static final FaqEnabledKey INSTANCE = new FaqEnabledKey();

		public FaqEnabledKey() {
			super("faq_enabled");
		}
	}

	/**
	 * Unlike its siblings, this key extends FeatureKey directly. It is therefore not a
	 * LegacyConfigKey and fails any parameter type or instanceof check written against
	 * LegacyConfigKey.
	 */
	public static final class HideIspNameEnabledKey extends app.tracking.FeatureKey {
		public static final HideIspNameEnabledKey INSTANCE = new HideIspNameEnabledKey();

		public HideIspNameEnabledKey() {
			super("hide_isp_name_enabled");
		}
	}

	public static final class IspRenewalEnabledKey extends LegacyConfigKey {
		public static final IspRenewalEnabledKey INSTANCE = new IspRenewalEnabledKey();

		public IspRenewalEnabledKey() {
			super("isp_renewal_enabled");
		}
	}

	public static final class ManageYourDataEnabledKey extends LegacyConfigKey {
		public static final ManageYourDataEnabledKey INSTANCE = new ManageYourDataEnabledKey();

		public ManageYourDataEnabledKey() {
			super("manage_your_data_enabled");
		}
	}

	public static final class PrivacyEnabledKey extends LegacyConfigKey {
		public static final PrivacyEnabledKey INSTANCE = new PrivacyEnabledKey();

		public PrivacyEnabledKey() {
			super("privacy_enabled");
		}
	}

	public static final class RandomizedMacEnabledKey extends LegacyConfigKey {
		public static final RandomizedMacEnabledKey INSTANCE = new RandomizedMacEnabledKey();

		public RandomizedMacEnabledKey() {
			super("randomized_mac_enabled");
		}
	}

	public static final class SerialNumberQrGatewayEnabledKey extends LegacyConfigKey {
		public static final SerialNumberQrGatewayEnabledKey INSTANCE = new SerialNumberQrGatewayEnabledKey();

		public SerialNumberQrGatewayEnabledKey() {
			super("serial_number_qr_gateway_enabled");
		}
	}

	public static final class SharePasswordEnabledKey extends LegacyConfigKey {
		public static final SharePasswordEnabledKey INSTANCE = new SharePasswordEnabledKey();

		public SharePasswordEnabledKey() {
			super("share_password_enabled");
		}
	}

	public static final class TermsEnabledKey extends LegacyConfigKey {
		public static final TermsEnabledKey INSTANCE = new TermsEnabledKey();

		public TermsEnabledKey() {
			super("terms_enabled");
		}
	}

	public static final class TrademarksEnabledKey extends LegacyConfigKey {
		public static final TrademarksEnabledKey INSTANCE = new TrademarksEnabledKey();

		public TrademarksEnabledKey() {
			super("trademarks_enabled");
		}
	}

	/**
	 * Only forwards the key string. Subclasses supply literals, so editing one renames the flag
	 * FeatureKey receives.
	 */
	public LegacyConfigKey(final String key) {
		super(key);
	}
}

/*
 * Gathers keys for links, URLs, a phone number and an email address as nested subclasses. Each
 * hands one fixed string to FeatureKey and exposes a shared INSTANCE. Most extend LegacyLinkKey,
 * but AdaptOnlyPurchaseUrlKey and ManageYourDataUrlKey extend FeatureKey directly, which matters
 * wherever code is typed against LegacyLinkKey rather than FeatureKey. The classes hold no state
 * of their own, so in this file the key string is their whole identity.
 */
package app.config;

@kotlin.Deprecated(message = "Make keys extend CloudConfigurationKey directly")
public abstract class LegacyLinkKey extends app.tracking.FeatureKey {

	/**
	 * Extends FeatureKey directly, so despite being nested here it is not a LegacyLinkKey and will
	 * not satisfy a LegacyLinkKey type or instanceof check.
	 */
	public static final class AdaptOnlyPurchaseUrlKey extends app.tracking.FeatureKey {
		public static final AdaptOnlyPurchaseUrlKey INSTANCE = new AdaptOnlyPurchaseUrlKey();

		public AdaptOnlyPurchaseUrlKey() {
			super("adapt_only_purchase_url");
		}
	}

	/**
	 * Carries its own deprecation annotation in addition to the enclosing class's. Its string,
	 * call_us_display_number, differs from call_us_number, so the two keys are read separately.
	 */
	@kotlin.Deprecated(message = "Will not be used in future releases")
	public static final class CallUsDisplayNumberKey extends LegacyLinkKey {
		public static final CallUsDisplayNumberKey INSTANCE = new CallUsDisplayNumberKey();

		public CallUsDisplayNumberKey() {
			super("call_us_display_number");
		}
	}

	/**
	 * Holds call_us_number, which is not the key of the deprecated display-number class above, so
	 * each of the two must be configured under its own string.
	 */
	public static final class CallUsNumberKey extends LegacyLinkKey {
		public static final CallUsNumberKey INSTANCE = new CallUsNumberKey();

		public CallUsNumberKey() {
			super("call_us_number");
		}
	}

	public static final class BuyPodPromoVideoLinkKey extends LegacyLinkKey {
		public static final BuyPodPromoVideoLinkKey INSTANCE = new BuyPodPromoVideoLinkKey();

		public BuyPodPromoVideoLinkKey() {
			super("buy_pod_promo_video_link");
		}
	}

	public static final class ContactUsEmailKey extends LegacyLinkKey {
		public static final ContactUsEmailKey INSTANCE = new ContactUsEmailKey();

		public ContactUsEmailKey() {
			super("contact_us_email");
		}
	}

	public static final class FaqLinkKey extends LegacyLinkKey {
		public static final FaqLinkKey INSTANCE = new FaqLinkKey();

		public FaqLinkKey() {
			super("faq_link");
		}
	}

	public static final class IspRenewalUrlKey extends LegacyLinkKey {
		public static final IspRenewalUrlKey INSTANCE = new IspRenewalUrlKey();

		public IspRenewalUrlKey() {
			super("isp_renewal_url");
		}
	}

	/**
	 * Like AdaptOnlyPurchaseUrlKey, this extends FeatureKey directly rather than LegacyLinkKey.
	 */
	public static final class ManageYourDataUrlKey extends app.tracking.FeatureKey {
		public static final ManageYourDataUrlKey INSTANCE = new ManageYourDataUrlKey();

		public ManageYourDataUrlKey() {
			super("manage_your_data_url");
		}
	}

	public static final class NodeAlreadyClaimedExplanationUrlKey extends LegacyLinkKey {
		public static final NodeAlreadyClaimedExplanationUrlKey INSTANCE = new NodeAlreadyClaimedExplanationUrlKey();

		public NodeAlreadyClaimedExplanationUrlKey() {
			super("node_already_claimed_explanation_url");
		}
	}

	public static final class PrivacyLinkKey extends LegacyLinkKey {
		public static final PrivacyLinkKey INSTANCE = new PrivacyLinkKey();

		public PrivacyLinkKey() {
			super("privacy_link");
		}
	}

	public static final class RandomizedMacLinkKey extends LegacyLinkKey {
		public static final RandomizedMacLinkKey INSTANCE = new RandomizedMacLinkKey();

		public RandomizedMacLinkKey() {
			super("randomized_mac_link");
		}
	}

	public static final class SpeedTestUrlKey extends LegacyLinkKey {
		public static final SpeedTestUrlKey INSTANCE = new SpeedTestUrlKey();

		public SpeedTestUrlKey() {
			super("speed_test_url");
		}
	}

	/**
	 * Its key string lacks the _link or _url suffix its neighbours use, so search for it by the
	 * exact literal subscription_renewal_and_payments.
	 */
	public static final class SubscriptionRenewalAndPaymentsKey extends LegacyLinkKey {
		public static final SubscriptionRenewalAndPaymentsKey INSTANCE = new SubscriptionRenewalAndPaymentsKey();

		public SubscriptionRenewalAndPaymentsKey() {
			super("subscription_renewal_and_payments");
		}
	}

	public static final class SubscriptionRenewalBuildInOptimizationLinkKey extends LegacyLinkKey {
		public static final SubscriptionRenewalBuildInOptimizationLinkKey INSTANCE = new SubscriptionRenewalBuildInOptimizationLinkKey();

		public SubscriptionRenewalBuildInOptimizationLinkKey() {
			super("subscription_renewal_build_in_optimization_link");
		}
	}

	public static final class SubscriptionRenewalMotionDetectionLinkKey extends LegacyLinkKey {
		public static final SubscriptionRenewalMotionDetectionLinkKey INSTANCE = new SubscriptionRenewalMotionDetectionLinkKey();

		public SubscriptionRenewalMotionDetectionLinkKey() {
			super("subscription_renewal_motion_detection_link");
		}
	}

	public static final class SubscriptionRenewalPersonalizedControlsLinkKey extends LegacyLinkKey {
		public static final SubscriptionRenewalPersonalizedControlsLinkKey INSTANCE = new SubscriptionRenewalPersonalizedControlsLinkKey();

		public SubscriptionRenewalPersonalizedControlsLinkKey() {
			super("subscription_renewal_personalized_controls_link");
		}
	}

	public static final class SupportedGatewaysUrlKey extends LegacyLinkKey {
		public static final SupportedGatewaysUrlKey INSTANCE = new SupportedGatewaysUrlKey();

		public SupportedGatewaysUrlKey() {
			super("supported_gateways_url");
		}
	}

	public static final class TermsLinkKey extends LegacyLinkKey {
		public static final TermsLinkKey INSTANCE = new TermsLinkKey();

		public TermsLinkKey() {
			super("terms_link");
		}
	}

	public static final class TrademarksLinkKey extends LegacyLinkKey {
		public static final TrademarksLinkKey INSTANCE = new TrademarksLinkKey();

		public TrademarksLinkKey() {
			super("trademarks_link");
		}
	}

	/**
	 * Forwards the key unchanged. The subclasses pass literals, so editing one changes which key
	 * FeatureKey receives.
	 */
	public LegacyLinkKey(final String key) {
		super(key);
	}
}

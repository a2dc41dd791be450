/*
 * Holds two document-identifier keys, privacy_document_id and terms_version_id. Each is a
 * LegacyDocumentKey that forwards its fixed string to FeatureKey and exposes a shared INSTANCE;
 * neither carries any state beyond that string.
 */
package app.config;

@kotlin.Deprecated(message = "Make keys extend CloudConfigurationKey directly")
public abstract class LegacyDocumentKey extends app.tracking.FeatureKey {

	public static final class PrivacyDocumentIdKey extends LegacyDocumentKey {
		public static final PrivacyDocumentIdKey INSTANCE = new PrivacyDocumentIdKey();

		public PrivacyDocumentIdKey() {
			super("privacy_document_id");
		}
	}

	public static final class TermsVersionIdKey extends LegacyDocumentKey {
		public static final TermsVersionIdKey INSTANCE = new TermsVersionIdKey();

		public TermsVersionIdKey() {
			super("terms_version_id");
		}
	}

	public LegacyDocumentKey(final String key) {
		super(key);
	}
}

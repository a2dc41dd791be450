/*
 * Holds the attribute key under which a body's type information is stored.
 */
package app.http.pipeline;

import app.context2.AttributeKey;
import app.reflection.TypeInfo;

public final class BodyTypeAttributeKeys {
    public static final AttributeKey<TypeInfo> bodyTypeAttributeKey = new AttributeKey<>("BodyTypeAttributeKey");
}

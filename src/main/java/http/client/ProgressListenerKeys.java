/*
 * Attribute keys for upload and download progress listeners, each a suspending function of two
 * Long values. The two keys differ only by their string names.
 */
package http.client;

import app.context2.AttributeKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class ProgressListenerKeys {
    public static final AttributeKey<Function3<Long, Long, Continuation<? super Unit>, Object>> UploadProgressListenerKey = new AttributeKey<>("UploadProgressListenerAttributeKey");
    public static final AttributeKey<Function3<Long, Long, Continuation<? super Unit>, Object>> DownloadProgressListenerKey = new AttributeKey<>("DownloadProgressListenerAttributeKey");
}

/*
 * Callable that finishes an upload: it sends the request's parameters through CompleteRequest,
 * adding a numbered list of part tags for non-multipart uploads. It returns a Prog carrying start
 * and end times in whole seconds and a FileLink built from the response. It reads partTags, so
 * that array must already exist; StartUploadTask allocates it.
 */
package filestack.upload;

import com.dralalin.Config;
import com.dralalin.FileLink;
import com.dralalin.internal.Prog;
import com.dralalin.internal.responses.CompleteResponse;

import http.StoreValue;

import util3.Util;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompleteUploadTask
implements Callable {
    public final FilestackClient client;
    public final UploadRequest   request;

    public CompleteUploadTask(
            final FilestackClient client,
            final UploadRequest   req)
    {
        this.client  = client;
        this.request = req;
    }

    @Override
    public final Object call() {
        final long t1 = System.currentTimeMillis() / 1000;

        // Copied so the parts entry added below never reaches the shared request.params.
        final HashMap<String, StoreValue> params = new HashMap<>(request.params);

        if (! request.multipart) {
            final StringBuilder sb = new StringBuilder();
            // Tags x and y build 1:x;2:y; which is trimmed to 1:x;2:y below.
            for (int i = 0; i < request.partTags.length; ++i) {
                sb.append(i + 1).append(':').append(request.partTags[i]).append(';');
            }
            // With no tags the builder is empty and there is nothing to remove.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            params.put("parts", Util.encode(sb.toString()));
        }

        final CompleteResponse response = new CompleteRequest(this, params).execute();
        final Config           config   = request.config;
        final FileLink         link     = new FileLink(response.a());

        final long t2 = System.currentTimeMillis() / 1000;
        return new Prog(t1, t2, link);
    }
}

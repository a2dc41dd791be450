/*
 * Callable that opens an upload: it sends StartRequest, merges the returned parameters into
 * request.params, settles multipart mode, picks the part size and sizes partTags for later steps.
 * It returns a Prog with start and end times in whole seconds.
 */
package filestack.upload;

import com.dralalin.internal.Prog;
import com.dralalin.internal.responses.StartResponse;

import java.util.concurrent.Callable;

public final class StartUploadTask
implements Callable {
    public final FilestackClient client;
    public final UploadRequest   request;

    public StartUploadTask(
            final FilestackClient client,
            final UploadRequest   req)
    {
        this.client  = client;
        this.request = req;
    }

    @Override
    public final Object call() {
        final long t1 = System.currentTimeMillis() / 1000;

        final StartResponse response = new StartRequest(this).execute();
        request.params.putAll(response.a());

        final boolean multipart;
        // Only a request that asked for multipart lets the server's answer decide; a non-multipart
        // request stays that way.
        if (request.multipart) {
            multipart       = response.b();
            request.multipart = multipart;
        }

        if (request.multipart)
            request.partSize = 8 * 1024 * 1024;
        else {
            request.partSize = 5 * 1024 * 1024;
            request.params.remove("multipart");
        }

        // A 12 MiB upload with 5 MiB parts gives ceil(2.4) = 3 tags.
        final int numParts = (int)Math.ceil(
                                        (double)request.totalSize / request.partSize);
        request.partTags = new String[numParts];

        final long t2 = System.currentTimeMillis() / 1000;
        return new Prog(t1, t2);
    }
}

/*
 * Uploads an input stream part by part for a subscriber: a() keeps the emitter, allocates one
 * partSize buffer, reads until the stream ends and then calls the subscriber's a(). Each read
 * becomes one numbered part sent by PartUploadTask; in multipart mode a PartRequest carrying that
 * part number follows.
 */
package filestack.upload;

import com.dralalin.internal.Prog;

import http.StoreValue;

import util3.Util;

import java.io.IOException;
import java.util.HashMap;

public final class UploadPublisher
implements io.reactivex.d_2<Prog> {
    public final FilestackClient client;
    public final UploadRequest   request;

    public ChunkBuffer                  buffer;
    public io.reactivex.c_2<Prog>       emitter;

    public UploadPublisher(
            final FilestackClient client,
            final UploadRequest   req)
    {
        this.client  = client;
        this.request = req;
    }

    private void uploadParts() throws IOException {
        while (true) {
            final int p;
            // The lock keeps claiming a part number and reading its bytes together, so threads
            // sharing this request never pair a number with another part's data.
            synchronized (request) {
                buffer.partNumber = request.nextPart;
                p = buffer.bytesRead = request.input.read(buffer.data);
                buffer.position   = 0;
                ++request.nextPart;
            }
            if (p == -1)
                break;
            // Ends only once the upload tasks advance position to bytesRead; a read shorter than
            // partSize still forms its own part.
            while (buffer.position != buffer.bytesRead) {
                new PartUploadTask(this).upload();
            }
            if (request.multipart) {
                final HashMap<String, StoreValue> partParams
                                          = new HashMap<>();
                partParams.putAll(request.params);
                partParams.put("part", Util.encode(
                                    Integer.toString(buffer.partNumber)));

                new PartRequest(this, partParams).execute();
            }
        }
    }

    @Override
    public final void a(final io.reactivex.c_2<Prog> subscriber)
    throws IOException
    {
        emitter = subscriber;
        buffer  = new ChunkBuffer(request.partSize);
        uploadParts();
        subscriber.a();
    }
}

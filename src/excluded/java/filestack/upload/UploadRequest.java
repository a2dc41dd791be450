/*
 * Holds the shared state of one upload. The constructor fixes the input and size and builds
 * params: storage options, a filename and mimetype, the api key, the size, and policy plus
 * signature when both are set. StartUploadTask later sets multipart, partSize and partTags, and
 * UploadPublisher advances nextPart under this object's lock.
 */
package filestack.upload;

import com.dralalin.Config;
import com.dralalin.StorageOptions;

import http.MediaType;
import http.StoreValue;

import util3.Util;

import java.io.InputStream;
import java.util.HashMap;

public final class UploadRequest {
    public final Config           config;
    public final FilestackClient  client;

    public final InputStream input;
    public final int         totalSize;

    public MediaType         mediaType;
    public int               chunkSize;
    public boolean           multipart;
    public int               nextPart;
    public int               partSize;
    public String[]          partTags;

    public HashMap<String, StoreValue> params;

    public UploadRequest(
        final Config          config,
        final FilestackClient client,
        final InputStream     inputStream,
        final int             totalSize,
        final StorageOptions  storeOpts)
    {
        this.config    = config;
        this.client    = client;
        this.input     = inputStream;
        this.totalSize = totalSize;
        // Starts off; StartUploadTask only asks the server about multipart when this is true.
        this.multipart = false;
        // Part numbers start at 1, matching the 1-based numbering in the parts list.
        this.nextPart  = 1;

        this.chunkSize = 1024 * 1024;

        params = new HashMap<>();

        final HashMap<String, StoreValue> fSOptions = new HashMap<>();

        StorageOptions.a(fSOptions, "store_access",       storeOpts.b);
        StorageOptions.a(fSOptions, "store_container",    storeOpts.d);
        // Location falls back to s3 when none is given.
        StorageOptions.a(fSOptions, "store_location",
            storeOpts.f == null ? "s3"
                                     : storeOpts.f);
        StorageOptions.a(fSOptions, "store_path",         storeOpts.h);
        StorageOptions.a(fSOptions, "store_region",       storeOpts.i);

        // Defaults are written back into storeOpts, so the caller's options change too.
        if (Util.isEmpty(storeOpts.e_4))
            storeOpts.e_4 = String.format(
                                "java-sdk-upload-%d",
                                System.currentTimeMillis() / 1000);
        if (Util.isEmpty(storeOpts.g))
            storeOpts.g = "application/octet-stream";

        StorageOptions.a(fSOptions, "filename", storeOpts.e_4);
        StorageOptions.a(fSOptions, "mimetype", storeOpts.g);

        params.putAll(fSOptions);

        params.put("apikey", Util.encode(config.b));
        params.put("size", Util.encode(Integer.toString(totalSize)));

        // Policy and signature are sent only as a pair; if either one is empty, both are left out.
        if (! Util.isEmpty(config.c) && ! Util.isEmpty(config.d)) {
            params.put("policy", Util.encode(config.c));
            params.put("signature", Util.encode(config.d));
        }

        this.mediaType = MediaType.Companion.parse(storeOpts.g);
    }

}

/*
 * Uploads data as RxJava flows, using service objects shared through static fields of Services.
 * The constructor creates those objects on first use and keeps the shared FilestackClient as
 * bridge. uploadStream chains a start task, four part publishers and a completion task, each
 * subscribed on Schedulers.b, and maps every item through com.dralalin.internal.a_2. upload opens
 * a file and supplies a filename if the options lack one. It then blocks the calling thread on
 * that flow and returns the FileLink inside the UploadProgress it received.
 */
package com.dralalin;

import i5.d_2;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableConcatArray;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFromArray;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.NoSuchElementException;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import progress.UploadProgress;

import filestack.upload.CdnUrl;
import filestack.upload.CloudUrl;
import filestack.upload.CompleteUploadTask;
import filestack.upload.FileApiUrl;
import filestack.upload.FilestackClient;
import upload.Services;
import filestack.upload.StartUploadTask;
import filestack.upload.UploadPublisher;
import filestack.upload.UploadRequest;

import util.Util;

import json.adapter.i_2;

public class Client implements Serializable {

  /**
   * Passed to every UploadRequest this client creates.
   */
  public final Config config;
  public final FilestackClient bridge;

  /**
   * @param config security object containing API key (and other optional information)
   */
  public Client(Config config) {
    this.config = config;
    // Shared services are created on first use.
    if (Services.fileApiUrl == null) {
      d_2 http = Services.http;
      Services.fileApiUrl = new FileApiUrl();
    }
    FileApiUrl fileApiUrl = Services.fileApiUrl;
    if (Services.client == null) {
      d_2 http = Services.http;
      Services.client = new FilestackClient(http);
    }
    this.bridge = Services.client;
    if (Services.cdnUrl == null) {
      d_2 http = Services.http;
      Services.cdnUrl = new CdnUrl();
    }
    CdnUrl cdnUrl = Services.cdnUrl;
    if (Services.cloudUrl == null) {
      d_2 http = Services.http;
      new i_2();
      Services.cloudUrl = new CloudUrl();
    }
    CloudUrl cloudUrl = Services.cloudUrl;
  }

  /**
   * Uploads a file located at the given path and blocks until the upload completes.
   *
   * @param path absolute path to the file
   * @param storageOptions used to determine storage target and alter upload behavior
   * @return new instance of the FileLink class
   * @see FileLink
   */
  public final FileLink upload(String path, StorageOptions storageOptions) {
    Flowable flowable;
    try {
      File file = Util.openFile(path);
      FileInputStream stream = new FileInputStream(file);
      // A copy is built through the Builder only when the filename is null or empty. It takes the
      // file's own name, so /data/report.pdf gives report.pdf. The caller's options object is left
      // unchanged.
      if (Util.isNullOrEmpty(storageOptions.filename)) {
        StorageOptions.Builder builder = new StorageOptions.Builder(storageOptions);
        builder.filename = file.getName();
        storageOptions = builder.build();
      }
      flowable = uploadStream(stream, (int) file.length(), storageOptions);
    } catch (IOException e) {
      int bufferSize = Flowable.bufferSize();
      Functions.e_2 errorSupplier = new Functions.e_2<>(e);
      flowable = new io.reactivex.internal.operators.flowable.c_2<>(errorSupplier);
    }
    io.reactivex.internal.subscribers.a_2 subscriber = new io.reactivex.internal.subscribers.a_2<>();
    flowable.c(subscriber);
    // A nonzero count means the flow has not finished yet, so the thread waits in await.
    if (subscriber.getCount() != 0L) {
      try {
        subscriber.await();
      } catch (InterruptedException e) {
        // The upstream subscription is replaced by CANCELLED before cancel is called, so the
        // upload is cancelled only once. The interruption is then rethrown unchecked.
        Subscription upstream = subscriber.d;
        subscriber.d = SubscriptionHelper.CANCELLED;
        if (upstream != null) {
          upstream.cancel();
        }
        throw ExceptionHelper.wrapOrThrow(e);
      }
    }
    // wrapOrThrow rethrows an unchecked error as is and wraps a checked one in a RuntimeException.
    Throwable error = subscriber.c;
    if (error != null) {
      throw ExceptionHelper.wrapOrThrow(error);
    }
    Object value = subscriber.b;
    // A flow that ended without delivering an item leaves b null.
    if (value == null) {
      throw new NoSuchElementException();
    }
    // The held item's data must be a FileLink, or this cast throws ClassCastException.
    return (FileLink) ((UploadProgress) value).data;
  }

  /**
   * Upload an in-memory input stream to Filestack.
   *
   * @param stream stream containing data to upload
   * @param streamSize length of stream in bytes
   * @param options used to determine storage target and alter upload behavior
   * @see FileLink
   */
  public final Flowable uploadStream(
          InputStream stream, int streamSize, StorageOptions options) {
    // A single request object is handed to the start task, all four publishers and the completion
    // task, so every step works on the same request.
    UploadRequest request = new UploadRequest(config, bridge, stream, streamSize, options);

    StartUploadTask startTask = new StartUploadTask(bridge, request);
    int bufferSize = Flowable.bufferSize();
    Flowable source =
            new io.reactivex.internal.operators.flowable.d_2<>(startTask)
                    .e(Schedulers.b);

    Flowable parts = io.reactivex.internal.operators.flowable.b_2.c;

    // Four part uploaders, merged two at a time.
    for (int i = 0; i < 4; i++) {
      FilestackClient uploadClient = request.client;
      UploadPublisher publisher = new UploadPublisher(uploadClient, request);
      Publisher[] sources = {parts, new FlowableCreate<>(publisher).e(Schedulers.b)};
      parts = new FlowableFromArray<>(sources)
              .b(Functions.identity(), 2, Flowable.bufferSize());
    }

    FilestackClient completeClient = request.client;
    CompleteUploadTask completeTask = new CompleteUploadTask(completeClient, request);
    Flowable complete =
            new io.reactivex.internal.operators.flowable.d_2<>(completeTask)
                    .e(Schedulers.b);

    // FlowableConcatArray subscribes to its sources one after another. The parts start only after
    // the start task's flow completes, and the completion task starts only after all parts
    // complete.
    Publisher[] startAndParts = {source, parts};
    Publisher[] allSteps = {new FlowableConcatArray<>(startAndParts), complete};
    Flowable target = new FlowableConcatArray<>(allSteps);
    com.dralalin.internal.a_2 mapper = new com.dralalin.internal.a_2(request);
    return target.b(mapper, bufferSize, bufferSize);
  }
}

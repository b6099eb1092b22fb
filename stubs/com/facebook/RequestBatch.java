/*
 * Stand-in for the Facebook SDK 3.x RequestBatch (the SDK can't be had here): runs its requests
 * against the stand-in graph later on the main thread, each answering its callback there.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestBatch {
    private final List<Request> requests = new ArrayList<Request>();

    public RequestBatch(Request... requests) {
        this.requests.addAll(Arrays.asList(requests));
    }

    public boolean add(Request request) {
        return requests.add(request);
    }

    /**
     * Returns nothing here; the SDK returns a RequestAsyncTask.
     */
    public void executeAsync() {
        final List<Request> batch = new ArrayList<Request>(requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Request request : batch) {
                request.run();
            }
        });
    }
}

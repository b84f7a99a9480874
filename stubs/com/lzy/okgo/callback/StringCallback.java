// Replacement for OkGo's StringCallback (com.lzy.okgo.callback), written from this project's callers:
// onSuccess gets a 2xx answer's body as text, onError (does nothing unless overridden) a failure or a non-2xx answer.
// Both run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}

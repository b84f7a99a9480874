// Replacement for OkGo's response holder (com.lzy.okgo.model.Response), written from this project's callers:
// what a callback gets; body() is the answer's text, null when the request failed.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}

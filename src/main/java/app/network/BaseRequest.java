/*
 * Keeps the five request parts in protected final fields set once by the constructor, so
 * subclasses can read them but cannot reassign them. No value is checked, defaulted or combined
 * here; nulls are stored as given.
 */
package app.network;

import app.http.HttpMethod;
import app.http.RequestOptions;

/**
 * A request: host, path, options, method and content, kept as given.
 */
public class BaseRequest {
    protected final String baseHost;
    protected final String path;
    protected final RequestOptions options;
    protected final HttpMethod method;
    protected final String content;

    public BaseRequest(String baseHost, String path, RequestOptions options, HttpMethod method, String content) {
        this.baseHost = baseHost;
        this.path = path;
        this.options = options;
        this.method = method;
        this.content = content;
    }
}

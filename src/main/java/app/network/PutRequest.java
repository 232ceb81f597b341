/*
 * Builds an HTTP PUT request by passing HttpMethod.PUT to BaseRequest.
 */
package app.network;

import app.http.HttpMethod;
import app.http.RequestOptions;

public class PutRequest extends BaseRequest {

    public PutRequest(String baseHost, String path, RequestOptions options, String content) {
        super(baseHost, path, options, HttpMethod.PUT, content);
    }
}

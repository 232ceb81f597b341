/*
 * Builds an HTTP POST request by fixing the method it passes to BaseRequest.
 */
package app.network;

import app.http.HttpMethod;
import app.http.RequestOptions;

public class PostRequest extends BaseRequest {

    public PostRequest(String baseHost, String path, RequestOptions options, String content) {
        super(baseHost, path, options, HttpMethod.POST, content);
    }
}

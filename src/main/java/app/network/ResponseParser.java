/*
 * Turns an HttpResponse into a JSONObject, with an error-check flag.
 */
package app.network;

import org.json.JSONObject;

import app.net.HttpResponse;

public interface ResponseParser {
    JSONObject parseResponse(HttpResponse httpResponse, boolean errorCheck);
}

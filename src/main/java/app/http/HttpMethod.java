/*
 * Declares only POST and PUT; a BaseRequest carries one.
 */
package app.http;

/**
 * The HTTP methods the requests use.
 */
public enum HttpMethod {
    POST,
    PUT
}

package app.http;

/**
 * Options passed along with a request.
 */
public class RequestOptions {
}

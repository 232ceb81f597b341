package app.net;

/**
 * A response that a ResponseParser turns into JSON.
 */
public class HttpResponse {
}

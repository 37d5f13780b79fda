package v4;

/** Stand-in for the HTTP client's response. */
public final class HttpResponse {
    public final int code;
    public final String message;

    public HttpResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

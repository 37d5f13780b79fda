/*
 * Unchecked exception whose message reads like HTTP 404: Not Found, built from the response.
 */
package app.network;

import v4.HttpResponse;

public final class HttpException extends RuntimeException {

    public HttpException(HttpResponse response) {
        super("HTTP " + response.code +": " + response.message);
    }
}

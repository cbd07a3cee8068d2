package com.eltevio.api;

/**
 * A failed request: the cause's text is the message, with a code telling where it came from.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code) {
        // The cause must not be null, because getMessage() reads its text from it.
        super(cause);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return getCause().getMessage();
    }
}

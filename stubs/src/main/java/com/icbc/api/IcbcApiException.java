/*
 * Stand-in for the bank SDK's checked exception: thrown by DefaultIcbcClient when the gateway
 * answers with an HTTP status other than 200 or the call fails on I/O.
 */
package com.icbc.api;

public class IcbcApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public IcbcApiException(String message) {
        super(message);
    }

    public IcbcApiException(String message, Throwable cause) {
        super(message, cause);
    }
}

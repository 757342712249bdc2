/*
 * Unchecked exception the response converter throws when a reply's status is 40101.
 */
package com.pririnex.icredit.appsdk.exception;

public class RefreshException extends RuntimeException {

    public RefreshException(String message) {
        super(message);
    }
}

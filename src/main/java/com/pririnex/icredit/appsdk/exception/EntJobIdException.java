/*
 * Unchecked exception that carries only a message string.
 */
package com.pririnex.icredit.appsdk.exception;

public class EntJobIdException extends RuntimeException {

    public EntJobIdException(String message) {
        super(message);
    }
}

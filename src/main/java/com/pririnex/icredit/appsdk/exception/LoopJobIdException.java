/*
 * Unchecked exception the response converter throws when a LoopResponse must be queried again by
 * jobId.
 */
package com.pririnex.icredit.appsdk.exception;

public class LoopJobIdException extends RuntimeException {

    public LoopJobIdException(String message) {
        super(message);
    }
}

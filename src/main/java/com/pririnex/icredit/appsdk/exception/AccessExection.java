/*
 * Unchecked exception the response converter throws when a reply's status is 40102.
 */
package com.pririnex.icredit.appsdk.exception;

public class AccessExection extends RuntimeException {


    public AccessExection(String message) {
        super(message);
    }
}

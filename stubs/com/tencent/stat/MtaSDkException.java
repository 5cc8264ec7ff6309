package com.tencent.stat;

/**
 * Stand-in for the statistics service's start-up error.
 */
public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}

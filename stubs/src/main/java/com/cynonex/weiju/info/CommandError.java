package com.cynonex.weiju.info;

/**
 * Stand-in for the Weiju SDK's error (cloud client): a status code and a message.
 */
public class CommandError {
    private final int status;
    private final String message;

    public CommandError(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

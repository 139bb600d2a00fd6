/*
 * A plain holder for a backend reply, read by the screens' onSuccess callbacks.
 */
package com.dj.xx.xixian.model;

/**
 * One answer of the backend: state "0" is success, message is for the user, result is the JSON
 * text of the answer's object or array.
 */
public class ApiMsg {
    private String state;
    private String message;
    private String result;

    /**
     * The constant is compared first, so a reply without a state counts as a failure instead of
     * throwing.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

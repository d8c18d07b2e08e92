/*
 * Holds one attendee's key_id as read from the attendee table.
 */
package com.jalralor.showcase.obj.individual;

public class Attendee {
    private String keyId;

    public Attendee(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyId() {
        return keyId;
    }
}

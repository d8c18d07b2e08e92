package com.jalralor.showcase.notification.directMessages;

import java.io.Serializable;

/**
 * One message of a conversation. The time is the server's UTC time stamp; the parent key is the
 * sender's key.
 */
public class DirectMessage implements Serializable {

    private int messageType;
    private String messageString;
    private String messageTime;
    private String parentKey;

    public DirectMessage(int messageType, String messageString, String messageTime, String parentKey) {
        this.messageType = messageType;
        this.messageString = messageString;
        this.messageTime = messageTime;
        this.parentKey = parentKey;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageString() {
        return messageString;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getParentKey() {
        return parentKey;
    }
}

/*
 * Pairs a frame type byte with its string body for WriteTask's queue.
 */
package com.rs.yunstone.message;

class BodyWithType {
    byte type;
    String body;

    public BodyWithType(byte type, String body) {
        this.type = type;
        this.body = body;
    }
}

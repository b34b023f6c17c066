/*
 * String names for the kinds of chat message (text, voice, image, video, audio, location and
 * link), kept as constants of an interface.
 */
package com.rs.yunstone.message;

public interface MsgType {
    /**
     * 文本消息
     */
    String TXT = "Text";
    /**
     * 语音消息
     */
    String VOICE = "Voice";
    /**
     * 图片消息
     */
    String IMAGE = "Image";
    /**
     * 视频消息
     */
    String VIDEO = "Video";
    /**
     * 音频消息
     */
    String AUDIO = "Audio";
    /**
     * 位置消息
     */
    String LOCATION = "Location";
    /**
     * 链接消息
     */
    String LINK = "Link";
}

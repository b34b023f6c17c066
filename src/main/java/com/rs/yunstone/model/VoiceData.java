package com.rs.yunstone.model;

/**
 * Voice clip known by both a server path and a local path.
 */
public class VoiceData {
    public String serverPath;
    public String localPath;
    public int length;//语音播放时间长短
    public String hasBeenPlay;
}

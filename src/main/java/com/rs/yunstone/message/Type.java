package com.rs.yunstone.message;

/**
 * Frame type codes, sent as the first byte of each frame in both directions.
 */
public interface Type {
    byte LOGIN_REQ = 1;//请求登录
    byte LOGIN_RESP = 2;//登录响应

    byte GROUP_IN_REQ = 3;//群组成员加入请求
    byte GROUP_IN_RESP = 4;//群组成员加入确认

    byte MSG_REQ = 5;//P2P消息请求

    byte MSG_RESP = 6;//p2p消息推送
    byte P2P_MSG_RESP = 88;
    byte GROUP_MSG_REQ = 7;//群消息 请求

    byte GROUP_MSG_RESP = 8;//群消息 返回

    byte P2S_MSG_REQ = 9;//点对平台 消息请求

    byte P2S_MSG_RESP = 10;//点对平台 消息返回

    byte SERVER_CLOSE_REQ = 11;//SocketServer 关闭请求

    byte SERVER_CLOSE_RESP = 12;//SocketServer 关闭回调
    /**
     * Heartbeat frame, sent with an empty body.
     */
    byte EMPTY = 99;

}

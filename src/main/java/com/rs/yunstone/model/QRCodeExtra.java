/*
 * Extra data carried with a QR code, holding a single subtitle string.
 */
package com.rs.yunstone.model;

/**
 * 二维码扩展数据实体对象
 */
public class QRCodeExtra {
    public String subTitle;
}

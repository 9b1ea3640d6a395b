/*
 * Holds one payment option: its name, an int icon value and an int type code, set and read through
 * plain accessors.
 */
package com.melvenex.iFOX.entity;

/**
 * 支付方式实体类
 */
public class PayTypeInfo {
    private String payName;
    private int payTypeIcon;
    private int payType;

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayTypeIcon() {
        return payTypeIcon;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayTypeIcon(int payTypeIcon) {
        this.payTypeIcon = payTypeIcon;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}

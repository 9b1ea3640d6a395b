/*
 * Fills a caller-created WeChat Pay request field by field from a WxPayInfo; nothing is checked or
 * returned, so empty fields pass through as they are.
 */
package com.melvenex.iFOX.util;

import com.melvenex.iFOX.model.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 支付工具类
 */
public class PayUtil {

    /**
     * Copies the server's WeChat Pay parameters into the request.
     */
    public static void getWXPayReq(PayReq request, WxPayInfo wxPayInfo) {
        request.appId = wxPayInfo.getAppid();
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId = wxPayInfo.getPrepayid();
        request.packageValue = wxPayInfo.getPackageValue();
        request.nonceStr = wxPayInfo.getNoncestr();
        request.timeStamp = wxPayInfo.getTimestamp();
        // The sign is copied as given, not computed here.
        request.sign = wxPayInfo.getSign();
    }
}

/*
 * Signs a string with an RSA private key and returns the signature as Base64 text. The key arrives
 * as Base64-encoded PKCS#8 bytes and is turned into a PrivateKey through KeyFactory.
 * getSignAlgorithm picks SHA-256 or SHA-1 with RSA from the flag.
 */
package com.melvenex.iFOX.ui.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名工具
 */
public class SignUtils {

    private static final String charset="UTF-8";

    // 签名类型
    private static final String sha1Algorithm = "SHA1WithRSA";
    private static final String sha256Algorithm = "SHA256WithRSA";
    // 密钥算法
    private static final String keyAlgorithm = "RSA";

    //获取签名算法
    private static String getSignAlgorithm(boolean sha2) {
        String algorithm;
        if (sha2) {
            algorithm = sha256Algorithm;
        } else {
            algorithm = sha1Algorithm;
        }
        return algorithm;
    }

    /**
     * 签名，sha2为true表示用SHA-256方式签名，false表示采用SHA-1方式签名
     */
    public static String sign(String content, String privateKey, boolean sha2) {
        // Any exception in decoding, key parsing or signing is printed and null is returned, so
        // callers must check for null.
        String signed = null;
        try {
            // 得到私钥对象
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(keyAlgorithm);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            // 签名
            Signature signature = Signature.getInstance(getSignAlgorithm(sha2));
            signature.initSign(priKey);
            // The content is signed as UTF-8 bytes, so a verifier must hash the same UTF-8
            // encoding.
            signature.update(content.getBytes(charset));
            byte[] signBytes = signature.sign();
            signed = Base64.encode(signBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signed;
    }


}

package com.calsator.investgo.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数据中心接口签名：当前毫秒时间戳与其 MD5 摘要
 */
public class SignUtil {

    public static String createSign() {
        String timestamp = DateUtil.getTimestamp();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(timestamp.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return timestamp + "." + hex;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}

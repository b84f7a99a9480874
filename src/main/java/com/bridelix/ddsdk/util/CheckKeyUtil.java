/*
 * Computes an MD5 digest of a string and returns it as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.bridelix.ddsdk.util;

import java.security.MessageDigest;

public class CheckKeyUtil {

    /**
     * 获取校验码，MD5获取后转十六进制
     *
     * @param clientInfoJson 待计算的字符串
     * @return 校验码
     */
    public static String getCheckKey(String clientInfoJson) {
        // 得到一个信息摘要器
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return "";
        }
        char[] chars = clientInfoJson.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each char keeps only its low 8 bits, so ASCII text hashes the same as its byte
            // encoding.
            bytes[i] = (byte) chars[i];
        }
        byte[] result = digest.digest(bytes);
        StringBuffer sb = new StringBuffer();
        // 把每一个byte 做一个与运算 0xff;
        for (byte b : result) {
            // 与运算
            int number = b & 0xff;
            String hex = Integer.toHexString(number);
            // Single-digit values get a leading zero so every byte gives two characters, e.g. 0x05
            // becomes "05" while 0xff stays "ff".
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}

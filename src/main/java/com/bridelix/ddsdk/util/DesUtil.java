/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text, and offers hex and Base64 helpers for byte arrays. encrypt and decrypt return
 * null on any failure, such as a key shorter than the 8 bytes DESKeySpec needs.
 */
package com.bridelix.ddsdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    /**
     * 使用密钥加密，失败则返回null
     *
     * @param data 待加密的数据
     * @param key  加密用密钥
     * @return 加密后的数据
     */
    public static String encrypt(String data, String key) {
        try {
            // DESKeySpec uses the first 8 bytes of the key and ignores the rest.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey desKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(dks);
            //创建加密对象Cipher
            Cipher cip = Cipher.getInstance("DES/ECB/PKCS5Padding");
            //初始化加密模式
            cip.init(Cipher.ENCRYPT_MODE, desKey);
            //加密
            byte[] result = cip.doFinal(data.getBytes());
            // Padding rounds the ciphertext up to the next multiple of 8 bytes, e.g. 5 bytes
            // become 8 and 8 become 16; Base64.DEFAULT then wraps long output with line breaks and
            // ends it with a newline.
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密，失败则返回null
     *
     * @param data 待解密的字符串
     * @param key  解密用密钥
     * @return 原始数据
     */
    public static String decrypt(String data, String key) {
        try {
            // Reverses encrypt: Base64 text back to bytes, then DES with the same key; a wrong key
            // or altered text that breaks the padding yields null.
            byte[] cryptData = decodeBase64(data);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            //获取密钥
            DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
            //创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            //初始化密码
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(cryptData);
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] convertHexString(String hex) {
        // Two hex digits per byte, so "0aff" gives {10, -1}; an odd last digit is ignored and a
        // non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String byteString = hex.substring(2 * i, 2 * i + 2);
            int byteValue = Integer.parseInt(byteString, 16);
            bytes[i] = (byte) byteValue;
        }
        return bytes;
    }

    public static String toHexString(byte bytes[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hexByte = Integer.toHexString(0xff & bytes[i]);
            // Masking with 0xff maps negative bytes to 0-255, and single digits get a leading
            // zero, so {10, -1} gives "0aff".
            if (hexByte.length() < 2)
                hexByte = "0" + hexByte;
            hexString.append(hexByte);
        }
        return hexString.toString();
    }

    /**
     * base64编码
     *
     * @param data 待编码数据
     * @return 编码后的字符串
     */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * base64解码
     *
     * @param data 待解码数据
     * @return 解码后的数据
     */
    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }


}

/*
 * Carries a one-key login result: phone holds an encrypted token, while jpushToken, id, content
 * and exID are stored and returned as given. getPhone runs decrypt on the stored token on every
 * call, so the setter keeps ciphertext and the getter yields plaintext.
 */
package com.sellevan.fitness.bean;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import unnamed.BaseBean;
import unnamed.LogUtils2;

public class JpushOneKeyBean extends BaseBean  {
    public String phone;
    public String jpushToken;
    public long id;
    public String content;
    public String exID;

    /**
     * Base64-decodes the input, RSA-decrypts it with a private key built from the embedded PKCS#8
     * bytes, and returns the last 11 bytes as text. Any exception is logged and turns into an
     * empty string rather than propagating, including bad Base64, a decryption failure or a null
     * input.
     */
    public static String decrypt(String encrypt) {
        try {
            //创建密钥构造器
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode("YOUR_BASE64_PKCS8_PRIVATE_KEY"));
            //获取密钥
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(pkcs8EncodedKeySpec);
            //创建解密对象
            Cipher cipher = Cipher.getInstance("RSA");
            //初始化密钥
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            //解密
            byte[] encryptBytes = cipher.doFinal(Base64.getDecoder().decode(encrypt));

            //取最后11位作为手机号
            byte[] phoneBytes = new byte[11];
            // A decrypted result shorter than 11 bytes makes this copy throw, which the catch
            // turns into an empty string. Any bytes before the last 11 are dropped.
            System.arraycopy(encryptBytes, encryptBytes.length - 11, phoneBytes, 0, 11);
            // Decodes the bytes with the platform default charset.
            String phoneNumber = new String(phoneBytes);
            LogUtils2.log("JpushGetPhoneSuccess", "极光一键登录token解析手机号成功:"+phoneNumber) ;

            return phoneNumber;
        } catch (Exception e) {
            LogUtils2.log("JpushGetPhoneFailed",  "极光一键登录token解析手机号失败:"+e) ;

            return "";
        }
    }

    public String getPhone() {
        return decrypt(phone);
    }

    public String getJpushToken() {
        return jpushToken;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getExID() {
        return exID;
    }

    public void setPhone(String token) {
        this.phone = token;
    }

    public void setJpushToken(String jpushToken) {
        this.jpushToken = jpushToken;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExID(String exID) {
        this.exID = exID;
    }
}

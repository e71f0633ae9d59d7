package app.crypto;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import config.AppConfig;

public class AesCipher {
    public static Dictionary<String, String> keyTable = new Hashtable<String, String>();
    public static Dictionary<String, String> ivTable = new Hashtable<String, String>();

    public static String decrypt(String content, String url) throws Exception {
        byte[] encrypted;
        if (content == null) {
            encrypted = null;
        } else {
            encrypted = Base64.decode(content.getBytes(), Base64.DEFAULT);
        }
        byte[] original = null;
        if (keyTable.get(url) == null) {
            loadKeys(url);
        }
        String keyString = keyTable.get(url);
        if (ivTable.get(url) == null) {
            loadKeys(url);
        }
        String ivString = ivTable.get(url);
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes("utf-8"), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivString.getBytes("utf-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            original = cipher.doFinal(encrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        return new String(original, "utf-8");
    }

    // 加密
    public static String encrypt(String content, String url) throws Exception {

        byte[] rawContent = content.getBytes("utf-8");
        String keyString;
        if (keyTable.get(url) == null) {
            loadKeys(url);
        }
        keyString = keyTable.get(url);
        String ivString;
        if (ivTable.get(url) == null) {
            loadKeys(url);
        }
        ivString = ivTable.get(url);
        SecretKeySpec key = new SecretKeySpec(keyString.getBytes("utf-8"), "AES");
        IvParameterSpec iv = new IvParameterSpec(ivString.getBytes("utf-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(rawContent);

        String result;
        if (encrypted == null) {
            result = null;
        } else {
            result = Base64.encodeToString(encrypted, Base64.URL_SAFE);
        }

        return result;
    }


    // Encrypts with the key of the app's own server.
    public static String encrypt(String content) {
        try {
            return encrypt(content, AppConfig.getServerUrl());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5Hex(String hashMe) {
        byte[] rawKey; // 用来存放MD5位元组码
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            rawKey = messageDigest.digest(hashMe.getBytes("UTF-8")); // 算出MD5位元组码
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("NoSuchAlgorithmException", ex);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder sb = new StringBuilder(2 * rawKey.length);

        for (byte b : rawKey) {

            int i = b & 0xFF;
            if (i < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    // Key and IV are the two halves of the MD5 hex of the URL's registrable domain
    public static void loadKeys(String url) {
        String cryptos = "";
        String hostname = URI.create(url).getHost();
        if (hostname.startsWith("www.")) {
            hostname = hostname.substring(4);
        }
        String[] domains = ".com.cn|.gov.cn|.cn|.com|.net|.org|.so|.co|.mobi|.tel|.biz|.info|.name|.me|.cc|.tv|.asiz|.hk|.xyz|.top|.vip|.club|.online|.live|.nl|.la".split("\\|");
        for (String domain : domains) {
            if (hostname.endsWith(domain)) {
                cryptos = hostname.substring(0, hostname.length() - domain.length());
                if (cryptos.lastIndexOf(".") > 0) {
                    cryptos = cryptos.replace(cryptos.substring(0, cryptos.lastIndexOf(".") + 1), "");
                }
                cryptos += domain;
                break;
            }
        }

        String hex = md5Hex(cryptos);
        keyTable.put(url, hex.substring(0, 16));
        ivTable.put(url, hex.substring(16, 32));
    }

    public static String gunzip(String content) throws Exception {
        byte[] encrypted;
        if (content == null) {
            encrypted = null;
        } else {
            encrypted = Base64.decode(content.getBytes(), Base64.DEFAULT);
        }
        ByteArrayInputStream in = null;
        GZIPInputStream gzin = null;
        try {
            in = new ByteArrayInputStream(encrypted);
            gzin = new GZIPInputStream(in);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] data = new byte[4096];
            while (true) {
                int i = gzin.read(data);
                if (i == -1) break;
                out.write(data, 0, i);
            }
            encrypted = out.toByteArray();
        } finally {
            if (gzin != null) {
                gzin.close();
            }
            if (in != null) {
                in.close();
            }
        }

        return new String(encrypted).replaceAll("\u0000", "");
    }
}

/*
 * Robolectric tests that check AesCipher against an independent AES-CBC round trip. The helper
 * derives the key and IV from the MD5 hex of a domain: its first 16 characters are the key and the
 * next 16 the IV. Both tests show that the domain used is the registrable one, so subdomains share
 * a key, including under the two-part suffix com.cn.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    /**
     * Encrypts or decrypts with the key and IV derived from the domain, using PKCS7 padding to
     * match AesCipher.
     */
    private static byte[] run(int mode, String domain, byte[] input) throws Exception {
        String hex = AesCipher.md5Hex(domain);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(mode, new SecretKeySpec(hex.substring(0, 16).getBytes("utf-8"), "AES"),
                new IvParameterSpec(hex.substring(16, 32).getBytes("utf-8")));
        return cipher.doFinal(input);
    }

    @Test
    public void decryptsAServerErrorWithTheKeyOfTheRegistrableDomain() throws Exception {
        String body = Base64.encodeToString(run(Cipher.ENCRYPT_MODE, "example.com", "quota exceeded".getBytes("utf-8")), Base64.DEFAULT);
        assertEquals("quota exceeded", AesCipher.decrypt(body, "https://api.www.example.com/v1/task"));
    }

    @Test
    public void encryptsUrlSafeWithTheKeyOfTheRegistrableDomain() throws Exception {
        String url = "https://www.shop.example.com.cn/list";
        String sent = AesCipher.encrypt("position=3", url);
        // The sent text is URL-safe Base64, so it is decoded with that flag.
        byte[] plain = run(Cipher.DECRYPT_MODE, "example.com.cn", Base64.decode(sent, Base64.URL_SAFE));
        assertEquals("position=3", new String(plain, "utf-8"));
        // The key cached for this URL differs from the one the subdomain shop.example.com.cn would
        // yield.
        assertNotEquals(AesCipher.keyTable.get(url), AesCipher.md5Hex("shop.example.com.cn").substring(0, 16));
    }
}

/*
 * Encrypts strings with Triple DES (DESede) in ECB mode with PKCS5 padding, under a key built into
 * the class, and returns Base64 text without line breaks.
 */
package com.lorlavik.app.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 加密类
 */
public class DesCrypto {

    // 指定的密钥

    private static final byte[] key = "YOUR_DESEDE_KEY_24_BYTES".getBytes();

    public static String encrypt(String str){
    
    	byte[] encryptByte = null;
    	try {
			// The plaintext is encoded as UTF-8, and padding rounds the ciphertext up to 8-byte
			// blocks. A 5-byte input gives 8 bytes and 12 Base64 characters; an 8-byte input gives
			// 16 bytes.
			encryptByte = desEncrypt(key,str.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return new String(Base64.encode(encryptByte, Base64.NO_WRAP));
    }
 
	/**
	 * 加密
	 * 
	 * @param key 密钥
	 * @param data 要加密的原文
	 * @return 加密后的密文
	 */
	private static byte[] desEncrypt(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// DESedeKeySpec uses the first 24 bytes of the key and throws InvalidKeyException if fewer
		// are given.
		DESedeKeySpec desKeySpec = new DESedeKeySpec(key);
		SecretKey securekey = SecretKeyFactory.
		getInstance("desede").generateSecret(desKeySpec);
		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");  
		cipher.init(Cipher.ENCRYPT_MODE, securekey);
		return cipher.doFinal(data);
	}

}

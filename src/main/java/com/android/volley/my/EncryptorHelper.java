/*
 * Decrypts AES-encrypted bytes, either given directly or downloaded from a URL, and turns the
 * result into a Bitmap or BitmapDrawable; encrypt covers the reverse direction. Every public
 * encrypt and decrypt path first derives a key from the password through generateKey, then runs
 * one AES cipher call over the whole byte array. The URL variants read the entire response into
 * memory on the calling thread before decrypting.
 */
package com.android.volley.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.util.ByteArrayBuffer;

public class EncryptorHelper {

	private static byte[] decodeFile(byte[] key, byte[] DataToDecrypt) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

	    SecretKeySpec secretKey = new SecretKeySpec(key, "AES");    
	    // Plain "AES" leaves mode and padding to the provider default; encodeFile uses the same
	    // transformation so both directions match.
	    Cipher cipher = Cipher.getInstance("AES");

	    cipher.init(Cipher.DECRYPT_MODE, secretKey);

	    byte[] decryptedData = cipher.doFinal(DataToDecrypt);

	    return decryptedData;
	}
	public static byte[] decrypt(Context context,String url, String password) {
		// permitAll lifts StrictMode checks such as network access on the main thread for the
		// current thread, so the blocking download below runs wherever this is called.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		InputStream is = null;
		BufferedInputStream bis = null;

		ByteArrayBuffer baf = null;

		URL u = null;
		try {

			u = new URL(url);
			is = u.openStream();

			bis = new BufferedInputStream(is);

			baf = new ByteArrayBuffer(50);


			int c;
			try {
				// Reads one byte at a time until end of stream (-1); the buffer grows beyond its
				// initial 50 bytes as needed.
				while ((c = bis.read()) != -1) {
					baf.append((byte) c);
				}
			} catch (IOException e1) {
				throw e1;
			}

			byte[] DataToDecrypt = baf.toByteArray();
			return decodeFile(generateKey(password),DataToDecrypt);
		} catch (Exception e) {
			// checked exceptions are passed on unchanged
			throw sneakyThrow(e);
		} finally {
			try {
				// Closing the buffered stream also closes the URL stream it wraps; a failure to
				// close is only printed.
				if (bis != null) bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static byte[] encodeFile( byte[] key, byte[] fileData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");

		cipher.init(Cipher.ENCRYPT_MODE, secretKey);

		byte[] encrypted = cipher.doFinal(fileData);

		return encrypted;
	}
	public static byte[] encrypt(Context context,byte[] DataToDecrypt, String password) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return encodeFile(generateKey(password),DataToDecrypt);
	}

	public static Bitmap getBitmapDecrypted(byte[] bytes, String password) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return getBitmap(decrypt(bytes, password));
	}


	public static byte[] decrypt(byte[] bytes, String password) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return decodeFile(generateKey(password),bytes);
	}
	@SuppressLint("TrulyRandom")
	private static byte[] generateKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchProviderException {
		final byte[] finalKey = password.getBytes("UTF-8");
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		// The password's UTF-8 bytes seed a SHA1PRNG instance from the named provider before any
		// output is drawn, and KeyGenerator takes a 128-bit key from it; encrypt and decrypt both
		// derive their key through this same sequence.
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		sr.setSeed(finalKey);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		byte[] key = skey.getEncoded();

		return key;
	}

	private static Bitmap getBitmap(byte[] bytesBitmap) {
		// decodeByteArray returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(bytesBitmap , 0, bytesBitmap .length);
	}

	public static BitmapDrawable getDrawableDecrypted(Context applicationContext, String url, String password,
			Resources resources) {
		return new BitmapDrawable(resources, getBitmapDecrypted(applicationContext, url, password));
	}

	public static Bitmap getBitmapDecrypted(Context context,String url, String password) {
		return getBitmap(decrypt(context,url, password));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

package dradedor.verticalflight;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Easy text formating util class 
 * for the text var and MD5 util
 */
public final class TextUtil {
	
	
	/**
	 * formats text delivered in milliseconds as time
	 * @param millis the input time
	 * @return string representing formated time
	 */
	public static String formatTime(int millis) {
		// Output has no leading zero on seconds when there are no minutes, and milliseconds are
		// always three digits; 65432 becomes "1:05.432", 5007 becomes "5.007".
		String str = "";
		int mins = millis / 60000;
		millis %= 60000;
		
		int secs = millis / 1000;
		
		if (mins > 0) {
			str += mins + ":";
		}
		
		// Seconds are padded to two digits only after a minutes field.
		if (mins > 0 && secs < 10) {
			str += "0";
		}
		
		str += secs + ".";
		
		millis %= 1000;  
		
		if (millis < 10) {
			str += "0";
		}
		
		if (millis < 100) {
			str += "0";
		}
				
		str += millis;
		return str;
	}
	
	/**
	 * MD5 Coder for security codes
	 * 
	 */
	public static String md5(String text) {
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			byte[] textMd5;
			md5.reset();
			// getBytes uses the platform default charset, so non-ASCII input may hash differently
			// across devices.
			md5.update(text.getBytes());
			textMd5 = md5.digest();			
			final int N = textMd5.length;
			
		    // Each digest byte becomes two hex characters, so the array is twice the digest
		    // length.
		    char[] ob = new char[N << 1];
		    int j = 0;

		    for (int i = 0; i < N; i++) {
		        // The high nibble is masked before shifting so a negative byte does not carry sign
		        // bits into the digit.
		        ob[j++] = Character.forDigit((0xF0 & textMd5[i]) >> 4, 16);
		        ob[j++] = Character.forDigit(0x0F & textMd5[i], 16);
		    }
		    
			return new String(ob);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// Callers get null if the MD5 algorithm is unavailable.
			return null;
		}
	}
}

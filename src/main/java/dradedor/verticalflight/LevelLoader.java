/*
 * Reads and checks a level file from data/levels. The first line is the track length, the second
 * is an obstacle count, then come one line of five comma-separated numbers per obstacle, and last
 * an expected hash. Every parsed number is summed into checksum, and the file is marked failed
 * unless the MD5 of that sum, cut to int and written on both sides of VFTrack, matches the hash
 * line. Problems never throw out of the constructor; callers read isFailed and getError
 * afterwards.
 */
package dradedor.verticalflight;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LevelLoader {

	float checksum = 0;
	String expectedHash = "";

	// Status controls
	private boolean failed = false;
	private String error = "";
	
	int trackLength;
	float[][] data;


	public LevelLoader(String name) {
		String line;
		int i;

		try {
			InputStream stream = com.badlogic.gdx.g.e.b("data/levels/" + name).b(); 
			byte[] buffer = new byte[200000];
			// Reads until the stream ends or the buffer is full; only the first 200000 bytes can be
			// parsed.
			int read = 0, n;
			while (read < buffer.length && (n = stream.read(buffer, read, buffer.length - read)) > 0)
				read += n;
			stream.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			BufferedReader buffReader = new BufferedReader(new InputStreamReader(bais));

			// Read Track length
			trackLength = Integer.valueOf(buffReader.readLine());
			// The header numbers are also added into checksum, not just the obstacle fields.
			checksum += trackLength;

			// Read Obstacles
			int obstacleCount = Integer.valueOf(buffReader.readLine());
			checksum += obstacleCount;
			data = new float[obstacleCount][5];

			String[] objectInfo;
			// Obstacle Y (field 2) must not increase from one line to the next. The large start
			// value lets the first line pass, and a rejected line leaves lastY at the last
			// accepted value.
			float lastY = 1000000;
			for(i = 0; i < obstacleCount; i++){
				line = buffReader.readLine();
				
				objectInfo = line.split(",");
				
				// A line without exactly five fields stops parsing and replaces any earlier error
				// text; the rows after it stay all zero.
				if (objectInfo.length != 5) {
					failed = true;
					error = "\n\rNum. Params on line " + i;
					break;
				}
				
				for(int x = 0; x < objectInfo.length; x++){
					data[i][x] = Float.valueOf(objectInfo[x]);
					checksum += data[i][x];
				}
				// Field 0 is only parsed. Field 1 must be 0 to 12, field 3 must be 0.5 to 20, and
				// field 4 must be 1 to 10. Range errors let parsing go on and append to error.
				if (data[i][1] < 0 || data[i][1] > 12) {
					failed = true;
					error += "\r\nX on line " + (i + 1) + " val:" + data[i][1];
				}
				
				if (data[i][2] > lastY) {
					failed = true;
					error += "\r\nY on line " + (i + 1);
				} else {
					lastY = data[i][2];
				}
				
				if (data[i][3] < 0.5 || data[i][3] > 20) {
					failed = true;
					error += "\r\nWidth on line " + (i + 1);
				}
				
				if (data[i][4] < 1 || data[i][4] > 10) {
					failed = true;
					error += "\r\nHeight on line " + (i + 1);
				}
			}
		
			expectedHash = buffReader.readLine();
			
			// The hash is read and compared even after a range error. Example: a sum of 1234.7 is
			// cut to 1234, so the text hashed is 1234VFTrack1234. If failed is true while error is
			// empty, only the hash did not match.
			int ckhs = (int) checksum;
			if (expectedHash.compareTo(TextUtil.md5(ckhs + "VFTrack" + ckhs)) != 0) {
				failed = true;
			}

		} catch (IOException | RuntimeException e) {
			failed = true;
			error = "\r\n" + e.toString();
		}

	}

	public final boolean isFailed() {
		return this.failed;
	}
	
	public final String getError() {
		return this.error;
	}
	
	/**
	 * Returns the array itself. After a failure some rows may still be zeros, and it is null if
	 * reading stopped before the count line.
	 */
	public final float[][] getData() {
		return data;
	}
	
	public final int getTrackLength() {
		return trackLength;
	}
}

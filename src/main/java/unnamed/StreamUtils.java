package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
	public interface ProgressListener {
		/**
		 * @param bytes The total number of bytes transferred so far.
		 * @param total The total number of bytes to transfer.
		 * @return True to continue copying, false to stop the copy (honoured below 75% progress).
		 */
		boolean onProgress(int bytes, int total);
	}

	/**
	 * Copies the stream between the given streams.
	 *
	 * @return True if the stream was successfully copied, false if the copy was stopped by the listener.
	 */
	public static boolean copyStream(InputStream inputStream, OutputStream outputStream, ProgressListener listener) throws IOException {
		return copyStreamBuffered(inputStream, outputStream, listener, 32 * 1024);
	}

	/**
	 * When available() reports 0 or less, total is assumed to be 512,000 bytes, so progress can
	 * exceed total. The listener is first called with 0 before any read. On a stop, the output is
	 * not flushed and false is returned.
	 */
	public static boolean copyStreamBuffered(InputStream inputStream, OutputStream outputStream, ProgressListener listener, int bufferSize) throws IOException {
		boolean successful = false;
		int total = inputStream.available();
		total = (total <= 0) ? 512 * 1000 : total;
		byte[] buf = new byte[bufferSize];
		int size = -1;
		int progress = 0;
		if (checkProgress(listener, progress, total)) {
			return successful;
		}
		while ((size = inputStream.read(buf, 0, bufferSize)) != -1) {
			outputStream.write(buf, 0, size);
			progress += size;
			if (checkProgress(listener, progress, total)) {
				return successful;
			}
		}

		outputStream.flush();
		successful = true;
		return successful;
	}

	/**
	 * Returns true if the copy should stop.
	 */
	private static boolean checkProgress(ProgressListener listener, int progress, int total) {
		// A stop request is ignored once 75% of total has been copied. With total 1000, a stop at
		// 700 bytes ends the copy, but at 800 bytes (80%) copying continues.
		if ((listener != null) && (!listener.onProgress(progress, total)) && (progress * 100L / total) < 75) {
			return true;
		}
		return false;
	}

	/**
	 * Closes the given {@link Closeable} in a safe way (will catch all exception while
	 * closing)
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				// Do nothing here.
			}
		}
	}

	/**
	 * The generic null return lets callers write "return closeAndReturnNull(in);" in any method
	 * that returns a reference.
	 */
	public static <T> T closeAndReturnNull(Closeable c) {
		if (c != null) {
			closeQuietly(c);
		}
		return null;
	}
}

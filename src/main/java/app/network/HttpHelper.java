/*
 * Runs one upload per call on a new thread: writes the AjaxParams multipart body, reads the whole
 * reply as UTF-8, then posts the outcome to the callback context's main looper so onSuccess or
 * onFailure always runs there.
 */
package app.network;

import android.os.Handler;

import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts form fields and files as multipart/form-data on a background thread.
 */
public class HttpHelper {

	public static void postWithParams(final String url, final AjaxParams params, final ContextHttpCallback callback) {
		final Handler handler = new Handler(callback.context.getMainLooper());
		// onStart runs synchronously on the calling thread, before any network work begins.
		callback.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String boundary = "----campus" + System.currentTimeMillis();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					OutputStream out = conn.getOutputStream();
					params.writeMultipart(out, boundary);
					out.close();
					final int status = conn.getResponseCode();
					// Statuses of 400 and above are read from the error stream, which can be null;
					// the read loop then ends at once and the reply is empty.
					InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; in != null && (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
					final String reply = new String(body.toByteArray(), StandardCharsets.UTF_8);
					conn.disconnect();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Only exactly 200 counts as success; any other status, including
							// other 2xx codes, reaches onFailure with a null Throwable, the status
							// and the reply body.
							if (status == HttpURLConnection.HTTP_OK) {
								callback.onSuccess(reply);
							} else {
								callback.onFailure(null, status, reply);
							}
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Any exception, from opening the connection through reading the
							// reply, reports errorNo 0 with the exception's text as the message.
							callback.onFailure(e, 0, e.toString());
						}
					});
				}
			}
		}).start();
	}
}

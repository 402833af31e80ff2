/*
 * Volley HttpStack that sends every JsonSignedRequest as a hand-built multipart POST over
 * HttpURLConnection and hands all other requests to a HurlStack. For a multipart request it copies
 * Volley's extra headers and the request's own headers, writes each string field and then each
 * file between boundary lines, closes the body, and wraps the status, body stream and first value
 * of each response header in an Apache BasicHttpResponse for Volley to parse.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley stack that POSTs a JsonSignedRequest as multipart/form-data (its string fields, then its
 * files); any other request goes through the plain HurlStack.
 */
public class MultipartHttpStack implements HttpStack {
	private final HurlStack plainStack = new HurlStack();

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError {
		if (!(request instanceof JsonSignedRequest)) {
			return plainStack.performRequest(request, additionalHeaders);
		}
		JsonSignedRequest multipart = (JsonSignedRequest) request;
		String boundary = "----CampusBoundary" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
		connection.setConnectTimeout(request.getTimeoutMs());
		connection.setReadTimeout(request.getTimeoutMs());
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		// The method is always POST here, whatever method the request was built with.
		connection.setRequestMethod("POST");
		for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		// addRequestProperty appends rather than replaces, so a header present in both maps is
		// sent with both values, the request's own coming second.
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		// setRequestProperty replaces any Content-Type copied above, so the boundary named in the
		// header matches the one written to the body.
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		OutputStream out = connection.getOutputStream();
		for (Map.Entry<String, String> field : multipart.getStringParams().entrySet()) {
			// Each field becomes one part: for name "a", value "b" and boundary X the bytes are
			// --X, CRLF, Content-Disposition: form-data; name="a", a blank line, then b and CRLF.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
					+ "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> file : multipart.getFileParams().entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file.getValue());
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The final boundary with two trailing dashes closes the body; with no fields and no files
		// it is the only line sent.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();

		int status = connection.getResponseCode();
		BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
				new ProtocolVersion("HTTP", 1, 1), status, connection.getResponseMessage()));
		BasicHttpEntity entity = new BasicHttpEntity();
		// Statuses of 400 or above take the error stream; the stream is left open so Volley reads
		// it through the entity.
		entity.setContent(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
		entity.setContentLength(connection.getContentLength());
		entity.setContentType(connection.getContentType());
		response.setEntity(entity);
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if (header.getKey() != null) {
				// The status line comes back with a null key and is skipped; a header with several
				// values keeps only the first.
				response.addHeader(new BasicHeader(header.getKey(), header.getValue().get(0)));
			}
		}
		return response;
	}
}

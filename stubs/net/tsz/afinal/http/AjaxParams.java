// Stand-in for afinal's net.tsz.afinal.http.AjaxParams, which no registry serves: the form fields and
// files of one upload, and the multipart/form-data body app.network.HttpHelper sends. Called members only.
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		// A null key or value is stored as given, whereas afinal's AjaxParams skips the put.
		fields.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		files.put(key, file);
	}

	/** Writes every field, then every file, as parts separated by the boundary. */
	public void writeMultipart(OutputStream out, String boundary) throws IOException {
		for (Map.Entry<String, String> field : fields.entrySet()) {
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
					+ "\"\r\n\r\n" + field.getValue() + "\r\n");
		}
		for (Map.Entry<String, File> file : files.entrySet()) {
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			out.write(Files.readAllBytes(file.getValue().toPath()));
			write(out, "\r\n");
		}
		write(out, "--" + boundary + "--\r\n");
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String toString() {
		// Prints both maps, whereas afinal's AjaxParams.toString joins the fields as key=value
		// pairs with ampersands.
		return fields + " " + files;
	}
}

// Stand-in for the campus backend: reads a multipart/form-data body (app.network.MultipartHttpStack's uploads).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Text fields by name; a file part's bytes Base64-encoded under its name. */
    static Map<String, String> read(String contentType, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps one char per byte, so file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            params.put(name.group(1), headers.contains("filename=")
                    ? Base64.getEncoder().encodeToString(content)
                    : new String(content, StandardCharsets.UTF_8));
        }
        return params;
    }
}

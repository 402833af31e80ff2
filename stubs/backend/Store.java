// Stand-in for the campus backend: its in-memory state, seeded from data.json beside this file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    /** Session id (the cookie) to the signature its requests must carry. */
    final Map<String, String> sessions = new HashMap<>();
    private volatile JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    /** Puts every table back as data.json seeds it; the sessions stay. */
    public void reset() {
        try {
            data = load().data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A table of data.json by name, created empty when the file has none. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The rows of a table whose field has the value. */
    public JsonArray where(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && cell.getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first such row, or null. */
    public JsonObject first(String table, String field, String value) {
        JsonArray rows = where(table, field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }
}

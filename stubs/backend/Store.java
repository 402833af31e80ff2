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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public final class Store {
    /** Session id (the cookie) to the signature its requests must carry. */
    final Map<String, String> sessions = new HashMap<>();
    /** The picture paths data.json names (values ending in .png or .jpg), which have no upload behind them. */
    final Set<String> pictures = new HashSet<>();
    private volatile JsonObject data;
    private final Random random = new Random();

    private Store(JsonObject data) {
        this.data = data;
        addPictures(data);
    }

    private void addPictures(JsonElement cell) {
        if (cell.isJsonObject()) {
            cell.getAsJsonObject().entrySet().forEach(e -> addPictures(e.getValue()));
        } else if (cell.isJsonArray()) {
            cell.getAsJsonArray().forEach(this::addPictures);
        } else if (cell.isJsonPrimitive() && cell.getAsString().matches(".+\\.(png|jpg)")) {
            pictures.add(cell.getAsString());
        }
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

    /** The rows of a table whose field has the value, removed. */
    public void removeWhere(String table, String field, String value) {
        for (JsonElement row : where(table, field, value)) {
            table(table).remove(row);
        }
    }

    /** The user as others see them: no passwords, with the school's name; null when there is none. */
    public JsonObject user(String id) {
        JsonObject user = first("users", "id", id);
        if (user == null) {
            return null;
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("pay_password");
        JsonObject school = first("schools", "area_id", user.get("school_id").getAsString());
        if (school != null) {
            shown.add("school_name", school.get("name"));
        }
        return shown;
    }

    /** A new object with only these fields of the row. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            out.add(field, row.get(field));
        }
        return out;
    }

    /** Keeps an uploaded file (Base64 data) in the uploads table, served under Uploads/ + path. */
    public void upload(String path, String base64) {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", path);
        upload.addProperty("data", base64);
        table("uploads").add(upload);
    }

    /** A new six-digit verify code for the phone, replacing any earlier one. */
    public String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        table("verify_codes").remove(first("verify_codes", "phone", phone));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("verify", code);
        table("verify_codes").add(row);
        return code;
    }

    /** Whether the code is the one last sent to the phone; a matching code is used up. */
    public boolean useCode(String phone, String code) {
        JsonObject row = first("verify_codes", "phone", phone);
        if (row == null || code.isEmpty() || !is(row, "verify", code)) {
            return false;
        }
        table("verify_codes").remove(row);
        return true;
    }

    /** The replies to one topic (type 1) or activity (type 2). */
    public JsonArray replies(String type, String typeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("replies", "type", type)) {
            if (e.getAsJsonObject().get("type_id").getAsString().equals(typeId)) {
                out.add(e);
            }
        }
        return out;
    }

    /** A copy of a reply with its author (User) and the user it answers (oldUser). */
    public JsonObject withUsers(JsonObject reply) {
        JsonObject copy = reply.deepCopy();
        copy.add("User", user(reply.get("user_id").getAsString()));
        if (!reply.get("old_user_id").getAsString().isEmpty()) {
            copy.add("oldUser", user(reply.get("old_user_id").getAsString()));
        }
        return copy;
    }

    /** A cell as text, "" when the row has none. */
    public static String str(JsonObject row, String field) {
        JsonElement cell = row.get(field);
        return cell == null || cell.isJsonNull() ? "" : cell.getAsString();
    }

    /** A cell as a number, 0 when the row has none. */
    public static double num(JsonObject row, String field) {
        String value = str(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    public static boolean is(JsonObject row, String field, String value) {
        return str(row, field).equals(value);
    }

    /** True when the parameter is empty (no filter) or equals the field. */
    public static boolean matches(JsonObject row, String field, String value) {
        return value.isEmpty() || is(row, field, value);
    }

    /** The rows of a table whose field has the value (all when the value is empty), newest first. */
    public List<JsonObject> newestFirst(String table, String field, String value) {
        List<JsonObject> rows = rows(table(table), r -> matches(r, field, value));
        Collections.reverse(rows);
        return rows;
    }

    public static List<JsonObject> rows(Iterable<JsonElement> table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** One more than the largest number in the field: the next row's id. */
    public static String nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonObject row : rows(table, r -> true)) {
            max = Math.max(max, (int) num(row, field));
        }
        return String.valueOf(max + 1);
    }

    public static String nextId(JsonArray table) {
        return nextId(table, "id");
    }
}

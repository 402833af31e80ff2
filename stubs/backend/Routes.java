// Stand-in for the campus backend: one area's endpoints, registered by path relative to the base.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public interface Routes {

    interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    void register(Map<String, Handler> routes);
}

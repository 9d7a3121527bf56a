/*
 * Makes a new default Gson on every call and serializes src with it.
 */
package json;

import com.google.gson.Gson;

// Gson に渡すだけ
public class JsonConverter {
    public String toJson(Object src) {
        return new Gson().toJson(src);
    }
}

/*
 * Gson type adapter that reads a JSON boolean, null, string or number token as a Boolean and
 * always writes true or false. Null reads as false. Text equal to true in any case reads as true.
 * Any other text reads as true only if it parses to a nonzero number.
 */
package adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // A null Boolean is written as false, so the output never contains JSON null.
        out.value(value != null && value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        String text = in.nextString();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        try {
            // For example, "0.0" gives false, while "2" and "-1" give true. "yes" fails to parse,
            // so it gives false.
            return Double.parseDouble(text) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

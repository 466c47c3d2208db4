/*
 * Gson adapter for String that replaces null with the empty string both when writing and when
 * reading, and reads any unreadable value as empty too.
 */
package com.obdenix.uubaoku.typeadapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) {
        try {
            if (value == null) {
                out.value("");
            }else {
                out.value(value);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public String read(JsonReader in){
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextString also returns the text of a number token, so 12 reads as "12". Objects and
            // arrays throw, are skipped and give "".
            return in.nextString();
        }catch (Exception e){
            try {
                in.skipValue();
            } catch (Exception ignored) {
            }
            return "";
        }
        
    }
}

/*
 * Gson adapter for Float that swaps null and bad input for 0: a null value is written as 0, and a
 * JSON null, unparsable text or non-scalar token is read as 0.
 */
package com.obdenix.uubaoku.typeadapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        try {
            if (value == null) {
                out.value(Float.valueOf(0F))
                ;
            }else {
                out.value(value);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0F;
            }
            // nextString also accepts a numeric token and returns its text, so both 1.5 and "1.5"
            // become 1.5f, while "abc" fails Float.valueOf and gives 0.
            String temp = in.nextString();
            try {
                return Float.valueOf(temp);
            }catch (NumberFormatException e){
                return 0F;
            }
        }catch (Exception e){
            // Tokens nextString rejects, such as objects or arrays, are skipped, and a failure
            // while skipping is ignored so 0 is still returned.
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0F;
        }
    }
}

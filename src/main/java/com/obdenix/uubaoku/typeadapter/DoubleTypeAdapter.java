/*
 * Gson adapter for Double that never yields null: a null value is written as 0.0, and a JSON null
 * or unreadable value is read as 0.0.
 */
package com.obdenix.uubaoku.typeadapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        try {
            if (value == null) {
                out.value(Double.valueOf(0.00));
            }else {
                out.value(value);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0.00;
            }
            return in.nextDouble();
        }catch (Exception e){
            // A token nextDouble cannot take, such as the string "abc" or an object, is skipped so
            // the reader moves past it before 0.0 is returned.
            in.skipValue();
            return 0.00;
        }
       
    }
}

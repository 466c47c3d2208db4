/*
 * Gson adapter for Long that maps null and bad input to 0. A null value is written as 0, and a
 * JSON null, an unparsable string or a token that is not a long is read as 0. All errors are
 * caught inside both methods.
 */
package com.obdenix.uubaoku.typeadapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        try {
            if (value == null) {
                out.value(Long.valueOf(0L));
            }else {
                out.value(value);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException{
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            }
    
            // Quoted numbers go through Long.parseLong: "42" gives 42, and "4.2" or "abc" gives 0.
            if (in.peek() == JsonToken.STRING) {
                String temp = in.nextString();
                try {
                    return Long.parseLong(temp);
                }catch (NumberFormatException e){
                    return 0L;
                }
            }
    
            // nextLong throws for a fraction such as 4.2 or for a token that is not a number. The
            // catch skips that token, ignores any failure while skipping, and returns 0.
            return in.nextLong();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0L;
        }
       
       
    }
}

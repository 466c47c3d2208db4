/*
 * Gson adapter for Integer that maps null and bad input to 0. A null value is written as 0, and a
 * JSON null, an unparsable string or a token that is not an int is read as 0. Neither method
 * throws; write only prints errors.
 */
package com.obdenix.uubaoku.typeadapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value){
        try {
            if (value == null) {
                out.value(Integer.valueOf(0));
            }else {
                out.value(value);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public Integer read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            // Quoted numbers are parsed by Integer.valueOf: "12" gives 12, while "1.5", "abc" or
            // "3000000000" throw and leave ret at 0.
            if (in.peek() == JsonToken.STRING) {
                String temp = in.nextString();
                
                int ret = 0;
                try {
                    ret = Integer.valueOf(temp);
                }catch (NumberFormatException e){
                    // 非数字字符串按 0 处理
                }
                return ret;
            }
            // A numeric token that is not an int, such as 1.5 or 3000000000, makes nextInt throw;
            // the catch skips that token and returns 0.
            return in.nextInt();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0;
        }

    }
}

package com.obdenix.uubaoku.network;

import c.aa;
import c.ac;
import c.ad;
import c.u;
import c.v;

import java.io.IOException;

/**
 * 读取响应体后重新包装返回
 */

public class ResponseBodyInterceptor implements u {
    @Override
    public ac intercept(u.a_2 chain) throws IOException {
        aa request = chain.a();
        long t1 = System.currentTimeMillis();
        
        ac response = chain.a(chain.a());
        
        v mediaType = null;
        String string = null;
        if (response.g() != null) {
            mediaType = response.g().contentType();
        }
        if (response.g() != null) {
            string = response.g().string();
        }
    
        return response.h()
                .a(ad.create(mediaType, string))
                .a();
    }
}

/*
 * Generic API response whose outcome arrives as either status or code; getCodeStatus reduces them
 * to one number.
 */
package com.obdenix.uubaoku.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseModel<T> implements Serializable {
    /**
     * Filled from either the "message" or the "msg" key.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    public String message;

    /**
     * -1 marks status and code as unset.
     */
    public int status = -1;
    public int code = -1;
    public String token;
    public T data;
    public int CodeStatus;

    public ResponseModel() {
    }

    public ResponseModel(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getCodeStatus() {
        // With only code set, 0 gives 1, 1 gives -2 and any other code passes through, so 5 gives
        // 5. Every other case returns status: status 200 with code 3 gives 200, and neither set
        // gives -1. The result is also stored in CodeStatus.
        if (this.status == -1 && this.code != -1) {
            if (this.code == 0) {
                CodeStatus = 1;                   //响应正确
            } else if (this.code == 1) {
                CodeStatus = -2;                  //参数错误
            } else {
                CodeStatus = this.code;
            }
        } else if (this.status != -1 && this.code == -1) {
            CodeStatus = this.status;
        }else {
            CodeStatus = this.status;
        }
        return CodeStatus;
    }
}

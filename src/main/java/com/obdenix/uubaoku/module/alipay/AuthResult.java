/*
 * Parses the map returned by an Alipay authorisation call: resultStatus is copied as is, and the
 * result string is split on "&" into key=value pairs, of which only result_code and auth_code are
 * kept. A null map or a null result leaves the unset fields null.
 */
package com.obdenix.uubaoku.module.alipay;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, and from the result string
 * ("key=value&key=value") its result_code and auth_code. With removeBrackets the quotes or
 * braces around each value are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each pair is cut at its first "=", so a value may itself contain "=". Pairs without "="
        // are skipped, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String strip(String value) {
        // A length of at least 2 keeps a lone quote as it is. Both ends must match the same kind,
        // so "x} is not stripped.
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
                || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

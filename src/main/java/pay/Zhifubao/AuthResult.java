/*
 * Fills three fields from Alipay's auth answer map. resultStatus is copied as it is. The result
 * text is split on '&', each pair is split at its first '=', and only result_code and auth_code
 * are kept.
 */
package pay.Zhifubao;

import java.util.Map;

/**
 * Alipay's auth answer; result_code and auth_code are read from the "k=v&k=v" result text.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map with no result entry, leaves the fields that were not reached null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' are skipped. A value may itself contain '=', since only the first
            // one splits. A repeated key keeps its last value.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // With removeBrackets set, one pair of surrounding double quotes is dropped, so "abc"
            // becomes abc. A lone quote character stays, because the length must be greater than
            // 1.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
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

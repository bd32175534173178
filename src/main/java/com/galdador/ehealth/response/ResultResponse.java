/*
 * Base for the payload-bearing responses: it holds only the HttpResult status that callers inspect
 * before trusting the subclass fields. Result itself may be null if it was never set.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

public class ResultResponse implements Serializable {
    private HttpResult Result;

    public HttpResult getResult() {
        return Result;
    }

    public void setResult(HttpResult result) {
        Result = result;
    }
}

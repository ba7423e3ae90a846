/*
 * Stand-in for the bank SDK's base response: the gateway's return code and message shared by every
 * reply. A return code of 0 means the gateway accepted the call.
 */
package com.icbc.api;

import com.alibaba.fastjson.annotation.JSONField;

public class IcbcResponse {
    private int returnCode;
    private String returnMsg;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Derived from the return code, so it is kept off the wire.
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return returnCode == 0;
    }
}

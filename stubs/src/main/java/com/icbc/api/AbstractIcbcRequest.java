/*
 * Stand-in for the bank SDK's base request: the service URL to post to, the business content
 * sent as the body, and the response class the reply is read into.
 */
package com.icbc.api;

public abstract class AbstractIcbcRequest<T extends IcbcResponse> {
    private final Class<T> responseType;
    private String serviceUrl;
    private BizContent bizContent;

    protected AbstractIcbcRequest(Class<T> responseType) {
        this.responseType = responseType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public BizContent getBizContent() {
        return bizContent;
    }

    public void setBizContent(BizContent bizContent) {
        this.bizContent = bizContent;
    }

    /**
     * Not named as a bean getter, so bean walkers such as json-lib skip it.
     */
    public Class<T> responseClass() {
        return responseType;
    }
}

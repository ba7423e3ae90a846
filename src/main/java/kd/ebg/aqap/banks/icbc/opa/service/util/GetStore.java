/*
 * Supplies what every ICBC OPA call needs from the bank parameters of the current request
 * context: the gateway base URL that the services append their paths to, and the SDK client.
 */
package kd.ebg.aqap.banks.icbc.opa.service.util;

import com.icbc.api.DefaultIcbcClient;

import kd.ebg.egf.common.context.RequestContextUtils;

public class GetStore {

    /**
     * The gateway base URL from the bank parameter "base_url"; callers append their service path
     * with no separator, so the value ends with "/".
     */
    public static String getBaseUrl() {
        return RequestContextUtils.getBankParameterValue("base_url");
    }

    /**
     * A client for the application id in the bank parameter "app_id".
     */
    public static DefaultIcbcClient getClient() {
        return new DefaultIcbcClient(RequestContextUtils.getBankParameterValue("app_id"));
    }
}

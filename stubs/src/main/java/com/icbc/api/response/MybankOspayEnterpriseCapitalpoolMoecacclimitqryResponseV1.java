/*
 * Stand-in for the bank SDK's QFACCTMEAS response (capital-pool deposit balance): the reply read
 * from the gateway's JSON. Amounts are in fen.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

/**
 * Reply of service path mybank/ospay/enterprise/capitalpool/moecacclimitqry/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1 extends IcbcResponse {
    private Long availableBanlance;

    public Long getAvailableBanlance() {
        return availableBanlance;
    }

    public void setAvailableBanlance(Long availableBanlance) {
        this.availableBanlance = availableBanlance;
    }
}

/*
 * Stand-in for the bank SDK's GCOLDIS response (capital-pool allocation): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

/**
 * Reply of service path mybank/ospay/enterprise/capitalpool/moecfundtransubmit/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1 extends IcbcResponse {
}

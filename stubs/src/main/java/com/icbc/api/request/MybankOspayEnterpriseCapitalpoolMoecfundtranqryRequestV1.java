/*
 * Stand-in for the bank SDK's QGCOLDIS request (capital-pool allocation status): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1;

/**
 * Service path mybank/ospay/enterprise/capitalpool/moecfundtranqry/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1 extends AbstractIcbcRequest<MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1> {

    public MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1() {
        super(MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1 extends BizContent {
        private String fSeqNo;
        private String qryfSeqNo;

        public String getfSeqNo() {
            return fSeqNo;
        }

        public void setfSeqNo(String fSeqNo) {
            this.fSeqNo = fSeqNo;
        }

        public String getQryfSeqNo() {
            return qryfSeqNo;
        }

        public void setQryfSeqNo(String qryfSeqNo) {
            this.qryfSeqNo = qryfSeqNo;
        }
    }
}

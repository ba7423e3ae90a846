/*
 * Maps a QPAYENT reply onto the queried payments: each payment takes the state of the record
 * whose uniBusiId is the detail id that PayPacker sent for it.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1;

import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.common.model.PaymentInfo;

/**
 * The parser is stateless. parse writes states straight onto the given payments and returns
 * nothing.
 */
public class QueryPayParser {

    /**
     * Every payment must have a non-null detail sequence id, or the match throws
     * NullPointerException. A failed reply gives all payments the same reply state.
     */
    public static void parse(List<PaymentInfo> paymentInfos, MybankEnterprisePayQpayentResponseV1 response) {
        if (!response.isSuccess()) {
            PayStatus.INSTANCE.setReplyState(paymentInfos, response.getReturnCode(), response.getReturnMsg());
            return;
        }
        for (PaymentInfo paymentInfo : paymentInfos) {
            MybankEnterprisePayQpayentResponseV1.MybankEnterprisePayQpayentResponseRdV1 found = null;
            // The loop does not stop at a match, so when two records carry the same uniBusiId the
            // last one wins.
            for (MybankEnterprisePayQpayentResponseV1.MybankEnterprisePayQpayentResponseRdV1 rd : response.getRd()) {
                if (paymentInfo.getBankDetailSeqId().equals(rd.getUniBusiId())) {
                    found = rd;
                }
            }
            if (found == null) {
                // A payment with no record gets a null result. It is therefore left UNKNOWN with
                // an empty code and a message saying the bank did not return it.
                PayStatus.INSTANCE.setRecordState(Collections.singletonList(paymentInfo), null, "",
                        ResManager.loadKDString("银行未返回该笔付款", "QueryPayParser_0", "ebg-aqap-banks-icbc-opa", new Object[0]));
            } else {
                PayStatus.INSTANCE.setRecordState(Collections.singletonList(paymentInfo), found.getResult(), found.getiRetCode(), found.getiRetMsg());
            }
        }
    }
}

/*
 * Maps a QPAYPER reply onto the queried salary payments: each payment takes the state of the
 * record whose erpSerialNo is the detail id that PayPacker sent for it.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1;

import java.util.Arrays;
import java.util.Collections;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.common.model.PaymentInfo;

/**
 * This parser works on an array of payments, unlike the company parser, and matches records on
 * erpSerialNo rather than uniBusiId.
 */
public class QueryPayParser {

    /**
     * Every payment needs a non-null detail sequence id. On a failed reply, Arrays.asList wraps
     * the array so all payments get the same reply state.
     */
    public static void parse(PaymentInfo[] paymentInfos, MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1 response) {
        if (!response.isSuccess()) {
            PayStatus.INSTANCE.setReplyState(Arrays.asList(paymentInfos), response.getReturnCode(), response.getReturnMsg());
            return;
        }
        for (PaymentInfo paymentInfo : paymentInfos) {
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1 found = null;
            // Every record is scanned for every payment, with no early exit. For duplicate
            // erpSerialNo values, the last record wins.
            for (MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1 rd : response.getRd()) {
                if (paymentInfo.getBankDetailSeqId().equals(rd.getErpSerialNo())) {
                    found = rd;
                }
            }
            if (found == null) {
                // With no matching record, setRecordState gets a null result, so the salary
                // payment stays UNKNOWN with the not-returned message.
                PayStatus.INSTANCE.setRecordState(Collections.singletonList(paymentInfo), null, "",
                        ResManager.loadKDString("银行未返回该笔付款", "QueryPayParser_0", "ebg-aqap-banks-icbc-opa", new Object[0]));
            } else {
                PayStatus.INSTANCE.setRecordState(Collections.singletonList(paymentInfo), found.getResult(), found.getiRetCode(), found.getiRetMsg());
            }
        }
    }
}

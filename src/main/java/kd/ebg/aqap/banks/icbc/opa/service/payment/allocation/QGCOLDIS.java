/*
 * Queries the outcome of an earlier GCOLDIS allocation through the QGCOLDIS interface. The
 * allocation is found by the serial GCOLDIS sent, the payment's batch sequence id, and the
 * reply's result sets the payment's state. Every failure is logged and rethrown.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.allocation;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1;

import java.util.Date;
import java.util.List;

import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

import net.sf.json.JSONObject;

/**
 * queryPay builds, sends and reads the SDK request itself. pack and parse are not used by it. A
 * reply's success or failure is turned into payment states through PayStatus.
 */
public class QGCOLDIS extends AbstractQueryPayImpl implements IQueryPay {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(QGCOLDIS.class);

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "QGCOLDIS";
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public EBBankPayResponse queryPay(BankPayRequest req) {
        // One allocation per call, as GCOLDIS sends them.
        List<PaymentInfo> paymentInfos = req.getPaymentInfos();
        // Only the first payment supplies the serial to look up, yet the resulting state is
        // written to every payment in the list. An empty list throws here, before the try block,
        // so that exception is not wrapped.
        PaymentInfo paymentInfo = paymentInfos.get(0);

        // GetStore's base URL ends with "/" and this path has no leading slash, so the two join
        // into one URL.
        String BASE_URL = GetStore.getBaseUrl();
        String URI = "mybank/ospay/enterprise/capitalpool/moecfundtranqry/V1";
        // A new client is built for each query, from the app_id bank parameter.
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1 bizContent = new MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1();
            bizContent.setTransCode(this.getBizCode());
            bizContent.setTranDate(TestDateUtil.getDate());
            bizContent.setTranTime(DateTimeUtils.format(new Date(), "HHmmssSSS"));
            // The query carries its own fresh serial. The serial it looks up, qryfSeqNo, is a
            // separate field.
            bizContent.setfSeqNo(Sequence.gen18Sequence());
            // GCOLDIS sent the batch sequence id as its fSeqNo.
            bizContent.setQryfSeqNo(paymentInfo.getBankBatchSeqId());
            MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1 request = new MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1();
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            logger.infoBankRequest("划拨查询银行请求参数:\n" + JSONObject.fromObject(request).toString());
            // execute can throw IcbcApiException. It is caught below with all other failures.
            MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1 response = client.execute(request);
            logger.infoBankResponse("划拨查询银行返回参数:\n" + JSONObject.fromObject(response).toString());
            if (response.isSuccess()) {
                // A successful reply sets the state from the record's result. For example, "7"
                // gives SUCCESS, "6" FAIL and "0" SUBMITED, with the bank's record code and
                // message kept.
                PayStatus.INSTANCE.setRecordState(paymentInfos, response.getResult(), response.getiRetCode(), response.getiRetMsg());
            } else {
                // A failed reply is FAIL only for the rejection codes 95001 to 95005. Any other
                // code leaves the allocation UNKNOWN.
                PayStatus.INSTANCE.setReplyState(paymentInfos, response.getReturnCode(), response.getReturnMsg());
            }
        } catch (Exception e) {
            logger.error("query allocation error :", e);
            // Exceptions from building the request, from sending it, or from setting the states
            // are all logged, then rethrown as a service exception.
            throw EBExceiptionUtil.serviceException(e);
        }
        // The response wraps the same PaymentInfo objects whose states were just set.
        return new EBBankPayResponse(req.getPaymentInfos());
    }

    @Override
    public int getBatchSize() {
        // A batch size of 1 matches queryPay, which reads only the first payment.
        return 1;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String text) {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}

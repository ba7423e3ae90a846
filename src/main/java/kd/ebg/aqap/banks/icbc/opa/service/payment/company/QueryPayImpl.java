/*
 * Queries the outcome of an earlier PAYENT submission through the QPAYENT interface.
 * QueryPayPacker builds the body from the first payment, the client sends it, and QueryPayParser
 * applies the reply to the payments. Unlike the payment path, every failure here, including one
 * after the request was sent, is logged and rethrown.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterprisePayQpayentRequestV1;
import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1;

import java.util.List;

import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

import net.sf.json.JSONObject;

public class QueryPayImpl extends AbstractQueryPayImpl implements IQueryPay {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(QueryPayImpl.class);
    @Override
    public String getDeveloper() {
        return "dev01";
    }

    @Override
    public String getBizCode() {
        return "QPAYENT";
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public EBBankPayResponse queryPay(BankPayRequest req) {
        // Batch size 1, and the packer reads only the first entry anyway.
        List<PaymentInfo> paymentInfos = req.getPaymentInfos();

        String BASE_URL = GetStore.getBaseUrl() ;
        String URI = "mybank/enterprise/pay/qpayent/V1";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterprisePayQpayentRequestV1.MybankEnterprisePayQpayentRequestBizV1 bizContent  = QueryPayPacker.packer(paymentInfos);
            MybankEnterprisePayQpayentRequestV1 request = new MybankEnterprisePayQpayentRequestV1();
            // Uses the same base URL source as the payment, with the QPAYENT path.
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            logger.infoBankRequest("同步付款提交银行请求参数:\n" + JSONObject.fromObject(request).toString());
            MybankEnterprisePayQpayentResponseV1 response =
                    client.execute(request);
            logger.infoBankResponse("同步付款提交银行返回参数:\n" + JSONObject.fromObject(response).toString());
            // QueryPayParser sets the payment states; this method only wraps them in the response.
            QueryPayParser.parse(paymentInfos, response);
        } catch (Exception e) {
            logger.error("pay error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }


        // Wraps the request's own list, now updated by the parser.
        return new EBBankPayResponse(req.getPaymentInfos());
    }

    @Override
    public int getBatchSize() {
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

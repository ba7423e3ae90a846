/*
 * Submits company payments through the ICBC PAYENT interface. PayPacker builds the body,
 * DefaultIcbcClient sends it, and PayParser writes the resulting states onto the payments.
 * QueryPayImpl is named as the default query class that follows up on status.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterprisePayPayentRequestV2;
import com.icbc.api.response.MybankEnterprisePayPayentResponseV2;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

import net.sf.json.JSONObject;

public class PaymentImpl extends AbstractPayImpl implements IPay {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(PaymentImpl.class);
    @Override
    public String getDeveloper() {
        return "dev01";
    }

    @Override
    public String getBizCode() {
        return "PAYENT";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("支付指令","PaymentImpl_0", "ebg-aqap-banks-icbc-opa",new Object[0]);
    }

    @Override
    public EBBankPayResponse pay(BankPayRequest bankPayRequest) {
        // Batch size 1 means this list normally holds one payment, though PayPacker can pack more.
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();

        String BASE_URL = GetStore.getBaseUrl() ;
        String URI = "mybank/enterprise/pay/payent/V2";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestBizV2 bizContent  = PayPacker.packer(paymentInfos);
            MybankEnterprisePayPayentRequestV2 request = new MybankEnterprisePayPayentRequestV2();
            // The request carries its own service URL: the base from GetStore plus the versioned
            // path.
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            // Request and response are logged in full as JSON through json-lib.
            logger.infoBankRequest("付款提交银行请求参数:\n" + JSONObject.fromObject(request).toString());
            try {
                MybankEnterprisePayPayentResponseV2 response =
                        client.execute(request);

                logger.infoBankResponse("付款提交银行返回参数:\n" + JSONObject.fromObject(response).toString());
                // States are set only here; if execute or parse throws, the payments keep whatever
                // state they already had.
                PayParser.parse(paymentInfos, response);
            } catch (Throwable t) {
                EBContext.getContext().setThrowableAfterSend(t);
            }
        } catch (Exception e) {
            // Reached only before the send, for example by a packing failure. The error is logged
            // and rethrown as a service exception.
            logger.error("pay error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }

        // Returns the same list objects the parser updated.
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    @Override
    public int getBatchSize() {
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return QueryPayImpl.class;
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

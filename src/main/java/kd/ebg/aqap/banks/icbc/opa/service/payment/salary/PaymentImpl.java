/*
 * Sends a salary-payment batch under the PAYPER business code. PayPacker builds the body, which is
 * posted with the SDK client and base URL from GetStore, and PayParser writes the resulting states
 * onto the same PaymentInfo array. QueryPayImpl is declared as the default query class, and the
 * batch size comes from BankBusinessConfig.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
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
    private EBGLogger logger = EBGLogger.getInstance().getLogger(PaymentImpl.class);


    @Override
    public String getDeveloper() {
        return "dev_user";
    }

    @Override
    public String getBizCode() {
        return "PAYPER";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("代发工资", "PaymentImpl_1", "ebg-aqap-banks-icbc-opa", new Object[0]);
    }

    /**
     * There are two error paths. A failure while packing or building the request is logged and
     * rethrown as a service exception. Any Throwable from execute, response logging or parsing is
     * stored on EBContext with setThrowableAfterSend and not rethrown, so the method still returns
     * a response.
     */
    @Override
    public EBBankPayResponse pay(BankPayRequest bankPayRequest) {

        PaymentInfo[] paymentInfos = bankPayRequest.getPaymentInfoAsArray();
        String BASE_URL = GetStore.getBaseUrl();
        String URI = "mybank/enterprise/salary/financialoffice/mesfinstrsubmit/V1";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 bizContent = PayPacker.packer(paymentInfos);
            MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1 request = new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1();
            // The URL is plain concatenation with no separator added, so the base URL and the
            // relative path must join cleanly as given.
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            // The full request, including the possibly compressed body, is serialized with
            // net.sf.json for the bank log before it is sent.
            logger.infoBankRequest("付款提交银行请求参数:\n" + JSONObject.fromObject(request).toString());
            MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1 response;
            try {
                response = client.execute(request);
                logger.infoBankResponse("付款提交银行返回参数:\n" + JSONObject.fromObject(response).toString());
                PayParser.parse(paymentInfos, response);
            } catch (Throwable t) {
                EBContext.getContext().setThrowableAfterSend(t);
            }

        } catch (Exception e) {
            logger.error("pay error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());


    }

    @Override
    public int getBatchSize() {
        // This size is configurable, and PayPacker compresses any batch larger than 200, so a
        // configured size above 200 can send zipped bodies.
        return BankBusinessConfig.getBatchSize();
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        // This query class follows up batches that PayParser left in the submitted state.
        return QueryPayImpl.class;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String content) {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}

/*
 * Queries the status of a salary-payment batch under the QPAYPER business code. QueryPayPacker
 * builds the query body, which is posted to the salary query endpoint with the client and base URL
 * from GetStore, and QueryPayParser applies the result to the batch's PaymentInfo entries. It
 * makes one bank call per batch.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1;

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
        return "dev_user";
    }

    @Override
    public String getBizCode() {
        return "QPAYPER";
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public EBBankPayResponse queryPay(BankPayRequest req) {
        PaymentInfo[] paymentInfos = req.getPaymentInfoAsArray();
        String BASE_URL = GetStore.getBaseUrl();
        String URI = "mybank/enterprise/salary/financialoffice/mesfinstrqry/V1";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1 bizContent = QueryPayPacker.packer(paymentInfos);
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1 request = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1();
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            logger.infoBankRequest("同步付款提交银行请求参数:\n" + JSONObject.fromObject(request).toString());
            // The call is synchronous, and the response is parsed only after it has been logged.
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1 response = client.execute(request);
            logger.infoBankResponse("同步付款提交银行返回参数:\n" + JSONObject.fromObject(response).toString());
            QueryPayParser.parse(paymentInfos,response);
        } catch (Exception e) {
            logger.error("pay error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }

        return new EBBankPayResponse(req.getPaymentInfos());
    }

    @Override
    public int getBatchSize() {
        // The query batch size is fixed at 200 and does not read BankBusinessConfig, unlike the
        // submit batch size.
        return 200;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String s) {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}

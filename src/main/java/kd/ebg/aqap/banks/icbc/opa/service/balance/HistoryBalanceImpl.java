/*
 * Queries the bank for daily historical balances of one account over the request's date range via
 * the QHISBAL interface and hands the reply to BalanceParser.parseHisBalanceBalance, which yields
 * one BalanceInfo per returned day. The request body names the account, the currency and the begin
 * and end dates. Errors during building, sending or parsing are logged and rethrown as service
 * exceptions wrapping the original.
 */
package kd.ebg.aqap.banks.icbc.opa.service.balance;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterpriseAccountMeahisbalqryRequestV1;
import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1;

import java.time.LocalDate;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

import net.sf.json.JSONObject;

public class HistoryBalanceImpl extends AbstractBalanceImpl implements IHisBalance {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(HistoryBalanceImpl.class);

    public String getDeveloper() {
        return "jdoe";
    }

    public String getBizCode() {
        return "QHISBAL";
    }

    public String getBizDesc(){
        return ResManager.loadKDString("查询历史余额", "HistoryBalanceImpl_0", "ebg-aqap-banks-icbc-opa", new Object[0]);
    }

    public EBBankBalanceResponse hisBalance(BankBalanceRequest rqst) {
        String BASE_URL = GetStore.getBaseUrl();
        // Joined to GetStore's base URL by plain concatenation, with no separator added.
        String URI = "mybank/enterprise/account/meahisbalqry/V1";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterpriseAccountMeahisbalqryRequestV1.MybankEnterpriseAccountMeahisbalqryRequestBizV1 bizContent = new MybankEnterpriseAccountMeahisbalqryRequestV1.MybankEnterpriseAccountMeahisbalqryRequestBizV1();
            Date date = new Date();
            BankAcnt acnt = rqst.getAcnt();
            bizContent.setTransCode("QHISBAL");
            // TranDate comes from TestDateUtil and marks when the request is sent, separate from
            // the queried range set below.
            bizContent.setTranDate(TestDateUtil.getDate());
            bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
            bizContent.setLanguage("zh_CN");
            bizContent.setfSeqNo(Sequence.gen18Sequence());
            bizContent.setAccountNo(acnt.getAccNo());
            bizContent.setCurrency(rqst.getBankCurrency());
            // The bank receives the range as yyyyMMdd but returns each day as yyyy-MM-dd, which
            // the parser accounts for when building timestamps.
            bizContent.setBeginDate(LocalDateUtil.formatDate(rqst.getStartDate(), "yyyyMMdd"));
            bizContent.setEndDate(LocalDateUtil.formatDate(rqst.getEndDate(), "yyyyMMdd"));

            MybankEnterpriseAccountMeahisbalqryRequestV1 request = new MybankEnterpriseAccountMeahisbalqryRequestV1();
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            logger.infoBankRequest("历史余额查询银行请求参数:\n" + JSONObject.fromObject(request).toString());
            // The sequence passed to execute is generated separately from the body's fSeqNo.
            MybankEnterpriseAccountMeahisbalqryResponseV1 response = client.execute(request, Sequence.gen18Sequence());
            // The reply is logged before parsing, so it is kept even when the parser throws on a
            // failed gateway status.
            logger.infoBankResponse("历史余额查询银行返回参数:\n" + JSONObject.fromObject(response).toString());
            return new BalanceParser().parseHisBalanceBalance(rqst, response);
        } catch (Exception e) {
            logger.error("balance error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }
    }

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        return null;
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String s) {
        return null;
    }

    @Override
    public LocalDate limitDate() {
        return null;
    }

    @Override
    public int queryDays() {
        // A fixed 30, independent of the request.
        return 30;
    }
}

/*
 * Queries the bank for one account's current-day balance by building a QACCBAL request, sending it
 * through the shared client from GetStore, and handing the typed response to
 * BalanceParser.parseTodayBalance. The request carries a single record for the account and
 * currency of the incoming BankBalanceRequest, plus bank parameters read from the request context.
 * Any failure in building, sending or parsing is logged and rethrown as a service exception whose
 * message joins the error text with its cause.
 */
package kd.ebg.aqap.banks.icbc.opa.service.balance;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterpriseAccountQaccbalRequestV1;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

import net.sf.json.JSONObject;

/**
 * 当前余额
 */

public class BalanceImpl extends AbstractBalanceImpl implements IBalance {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(BalanceImpl.class);
    public String getDeveloper() {
        return "jdoe";
    }

    /**
     * Matches the transaction code written into the request body in balance.
     */
    public String getBizCode() {
        return "QACCBAL";
    }

    public String getBizDesc(){
        return ResManager.loadKDString("查询当日余额", "BalanceImpl_0", "ebg-aqap-banks-icbc-opa", new Object[0]);
    }

    public EBBankBalanceResponse balance(BankBalanceRequest rqst) {
        String BASE_URL = GetStore.getBaseUrl();
        // Joined to GetStore's base URL by plain concatenation when the service URL is set, with
        // no separator added.
        String URI = "mybank/enterprise/account/qaccbal/V1";
        DefaultIcbcClient client = GetStore.getClient();
        try {
            MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestBizV1 bizContent = new MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestBizV1();
            Date date = new Date();
            bizContent.setTransCode("QACCBAL");
            // Date and time are stamped separately: the date comes from TestDateUtil, the time of
            // day from the local clock, so 14:05:09.123 is sent as 140509123.
            bizContent.setTranDate(TestDateUtil.getDate());
            bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
            bizContent.setLanguage("zh_CN");
            // The body's sequence number and the one passed to execute come from separate
            // gen18Sequence calls, so they are independent values.
            bizContent.setfSeqno(Sequence.gen18Sequence());
            // TotalNum agrees with the number of records added to rd below, which is always one.
            bizContent.setTotalNum(1);
            // cis and cer_name are read from the bank parameters of the current request context,
            // and cer_name is sent as the login id.
            bizContent.setCis(RequestContextUtils.getBankParameterValue("cis"));
            bizContent.setBankCode("102");
            String cer_name = RequestContextUtils.getBankParameterValue("cer_name");
            bizContent.setLoginId(cer_name);

            BankAcnt acnt = rqst.getAcnt();
            ArrayList<MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestRdV1> rds = new ArrayList<
                    MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestRdV1>();
            MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestRdV1 rd = new MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestRdV1();
            rd.setAccountNo(acnt.getAccNo());
            rd.setCurrency(rqst.getBankCurrency());
            // Sequence "1" identifies the only record in this single-account request.
            rd.setiSeqno("1");
            rd.setBankType("102");
            rds.add(rd);
            bizContent.setRd(rds);

            MybankEnterpriseAccountQaccbalRequestV1 request = new MybankEnterpriseAccountQaccbalRequestV1();
            request.setServiceUrl(BASE_URL + URI);
            request.setBizContent(bizContent);
            logger.infoBankRequest("余额查询银行请求参数:\n" + JSONObject.fromObject(request).toString());
            MybankEnterpriseAccountQaccbalResponseV1 response = client.execute(request, Sequence.gen18Sequence());
            // The reply is logged before parsing, so it is recorded even when parseTodayBalance
            // rejects it.
            logger.infoBankResponse("余额查询银行返回参数:\n" + JSONObject.fromObject(response).toString());
            return new BalanceParser().parseTodayBalance(rqst, response);
        } catch (Exception e) {
            logger.error("balance error :", e);
            // When the exception has a cause, its text is appended after "||"; otherwise nothing
            // is added to the message.
            String causeMsg = Objects.nonNull(e.getCause())?"||" + e.getCause().toString():"";
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("查询失败 %s。",
                    "BalanceImpl_7", "ebg-aqap-banks-icbcasia-dc", new Object[0]), e.getMessage() + causeMsg));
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
}

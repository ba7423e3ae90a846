/*
 * Queries the capital-pool deposit balance of one account through the QFACCTMEAS interface and
 * returns it as a single BalanceInfo. match limits this implementation to queries whose start and
 * end dates are both today and whose first account has both deposit balance querying and the
 * dedicated deposit interface enabled in BankBusinessConfig. When querying is enabled but the
 * interface is not chosen, BalanceParser derives the deposit balance from the current-day
 * available balance instead. doBiz builds and sends the request, checks the gateway status, and
 * converts the amount.
 */
package kd.ebg.aqap.banks.icbc.opa.service.balance;

import com.google.common.collect.Lists;
import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.ITodayDepositBalBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

import net.sf.json.JSONObject;

/**
 * 上存余额
 */

public class DepositBalanceImpl extends AbstractBalanceImpl implements ITodayDepositBalBalance {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(DepositBalanceImpl.class);

    /**
     * Appended directly to GetStore's base URL in doBiz, with no separator added.
     */
    public String Deposit_Balance_URI = "mybank/ospay/enterprise/capitalpool/moecacclimitqry/V1";

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        return null;
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String s) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "QFACCTMEAS";
    }


    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("上存余额查询。", "DepositBalanceImpl_0", "ebg-aqap-banks-icbc-opa", new Object[0]);
    }


    @Override
    public EBBankBalanceResponse doBiz(BankBalanceRequest request) {
        try {
            String BASE_URL = GetStore.getBaseUrl();
            MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1 bizContent = new MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1();
            MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1 mybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1 = new MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1();
            bizContent.setTransCode("QFACCTMEAS");
            // Date comes from TestDateUtil and time of day from the local clock as HHmmssSSS; the
            // body's sequence number and the one given to execute are drawn separately.
            bizContent.setTranDate(TestDateUtil.getDate());
            bizContent.setTranTime(DateTimeUtils.format(new Date(), "HHmmssSSS"));
            bizContent.setLanguage("zh_CN");
            bizContent.setfSeqNo(Sequence.gen18Sequence());

            BankAcnt acnt = request.getAcnt();
            bizContent.setAccountNo(acnt.getAccNo());
            bizContent.setCurrCode(request.getBankCurrency());
            mybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1.setServiceUrl(BASE_URL + Deposit_Balance_URI);
            mybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1.setBizContent(bizContent);

            DefaultIcbcClient client = GetStore.getClient();
            MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1 response = client.execute(mybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1, Sequence.gen18Sequence());
            logger.info("上存余额查询银行返回参数:\n" + JSONObject.fromObject(response).toString());
            // Only the gateway status is checked; once it succeeds, the available amount is used
            // without a further record-level code check.
            if (!response.isSuccess()) {
                throw EBExceiptionUtil
                        .serviceException(String.format(ResManager.loadKDString("查询失败 。网关返回码描述：%1$s，业务返回码：%2$s，业务返回码描述：%3$s。", "DepositBalanceImpl_1", "ebg-aqap-banks-icbc-opa", new Object[0]),
                                response.getReturnMsg(), response.getReturnCode(), response.getReturnMsg()));
            }
            BalanceInfo balanceInfo = new BalanceInfo();
            balanceInfo.setBankCurrency(request.getBankCurrency());
            balanceInfo.setBankAcnt(request.getAcnt());
            // The available amount is in hundredths and divided by 100, so 5000 becomes 50;
            // currency and account are copied from the request rather than the reply.
            balanceInfo.setDepositBalance(BigDecimalHelper.div(new BigDecimal(response.getAvailableBanlance()), new BigDecimal("100.00")));
            return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
        } catch (Throwable throwable) {
            logger.error("balance error :", throwable);
            throw EBExceiptionUtil.serviceException(throwable);
        }
    }

    @Override
    public boolean match(BankBalanceRequest request) {
        // Both dates must equal today's local date, so any range touching another day does not
        // match.
        LocalDate today = LocalDate.now();
        boolean matchTime = today.equals(request.getStartDate()) && today.equals(request.getEndDate());
        // Only the first account in the request's list is checked, and the list must hold at least
        // one entry or get(0) throws.
        boolean matchConfig = BankBusinessConfig.queryDepositBalance(request.getBankAcntList().get(0).getAccNo());
        boolean chooseDepositInterface = BankBusinessConfig.isChooseDepositInterface(request.getBankAcntList().get(0).getAccNo());
        return matchTime && matchConfig && chooseDepositInterface;
    }
}

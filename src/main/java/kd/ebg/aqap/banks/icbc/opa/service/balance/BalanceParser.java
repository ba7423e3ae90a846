/*
 * Turns the bank's typed balance responses into EBBankBalanceResponse lists of BalanceInfo.
 * parseTodayBalance reads the first record of a current-balance reply, while
 * parseHisBalanceBalance builds one entry per day of a history reply. Amounts arrive in hundredths
 * and are divided by 100, so a returned 12345 becomes 123.45. A failed gateway status, or a
 * non-zero record code in the current-balance case, is thrown as a service exception with the
 * codes and messages in its text.
 */
package kd.ebg.aqap.banks.icbc.opa.service.balance;

import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.BalanceUtils;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

public class BalanceParser {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(BalanceParser.class);
    /**
     * Called by BalanceImpl; only the first record is read because that request carries a single
     * account, so an empty record list makes get(0) throw.
     */
    public EBBankBalanceResponse parseTodayBalance(BankBalanceRequest rqst, MybankEnterpriseAccountQaccbalResponseV1 response) {
        if (response.isSuccess()) {
            List<MybankEnterpriseAccountQaccbalResponseV1.MybankEnterpriseAccountQaccbalResponseV1Rd> responseRds = response
                    .getRd();
            MybankEnterpriseAccountQaccbalResponseV1.MybankEnterpriseAccountQaccbalResponseV1Rd rd = responseRds
                    .get(0);
            int code = rd.getiRetCode();
            String msg = rd.getiRetMsg();
            // The integer code is compared as text, so only a record code of exactly 0 counts as
            // success.
            if (!"0".equals(code + "")) {
                throw EBExceiptionUtil
                        .serviceException(String.format(ResManager.loadKDString("查询失败 。业务返回码：%1$s，业务返回码描述：%2$s。", "BalanceParser_5", "ebg-aqap-banks-icbc-opa", new Object[0]), code, msg));
            }
            BalanceInfo info = new BalanceInfo();
            info.setBankCurrency(rd.getCurrency());
            BigDecimal current = rd.getBalance();
            logger.info("返回的当前余额为：" + current);
            // A cash-pool account takes the pool amount as its available balance.
            BigDecimal avaible = BankBusinessConfig.isCashPool(rqst.getAcnt().getAccNo()) ? rd.getPoolAmt() : rd.getUsableBalance();
            logger.info("返回的可用余额为：" + avaible);
            // The current balance is required: if converting it throws, setCurrentBalance raises a
            // service exception, while the available, deposit and freeze setters simply leave
            // their field unset.
            setCurrentBalance(info, current);
            setAvailBalance(info, avaible);
            // The timestamp is the local time of parsing, not a time reported by the bank.
            info.setBalanceDateTime(LocalDateTime.now());
            info.setBankAcnt(rqst.getAcnt());
            // The deposit balance is filled from the available amount only when deposit balance
            // querying is on for the account and the dedicated deposit interface is not chosen;
            // when that interface is chosen, DepositBalanceImpl supplies it instead.
            if (BankBusinessConfig.queryDepositBalance(rqst.getAcnt().getAccNo()) && !BankBusinessConfig.isChooseDepositInterface(rqst.getAcnt().getAccNo())) {
                setDepositBalance(info, avaible);
            }
            // The freeze amount is optional and only set when the bank returns one.
            BigDecimal frz = rd.getFrzAmt();
            if (frz != null) {
                setFreezeBalance(info, frz);
            }
            List<BalanceInfo> result = new ArrayList<>(16);
            result.add(info);
            return new EBBankBalanceResponse(result);
        } else {
            throw EBExceiptionUtil
                    .serviceException(String.format(ResManager.loadKDString("查询失败 。网关返回码描述：%1$s，业务返回码：%2$s，业务返回码描述：%3$s。", "BalanceParser_6", "ebg-aqap-banks-icbc-opa", new Object[0]),
                            response.getReturnMsg(), response.getReturnCode(), response.getReturnMsg()));
        }
    }

    /**
     * Called by HistoryBalanceImpl; currency and account come from the request, since each record
     * is read only for its date and amounts.
     */
    public EBBankBalanceResponse parseHisBalanceBalance(BankBalanceRequest rqst, MybankEnterpriseAccountMeahisbalqryResponseV1 response) {
        if (response.isSuccess()) {
            List<MybankEnterpriseAccountMeahisbalqryResponseV1.MybankEnterpriseAccountMeahisbalqryResponseRdV1> responseRds = response
                    .getRd();
            BalanceInfo[] balances = new BalanceInfo[responseRds.size()];
            for (int i = 0; i < responseRds.size(); i++) {
                Long amount = responseRds.get(i).getAmount();
                balances[i] = new BalanceInfo();
                balances[i].setBankAcnt(rqst.getAcnt());
                balances[i].setBankCurrency(rqst.getBankCurrency());
                // The date arrives as yyyy-MM-dd; six zeros are appended so the combined pattern
                // yyyy-MM-ddHHmmss parses it as midnight of that day.
                String transDate = responseRds.get(i).getDate();
                balances[i]
                        .setBalanceDateTime(LocalDateTime.parse((transDate + "000000"), DateTimeFormatter.ofPattern("yyyy-MM-dd"+"HHmmss")));
                balances[i].setCurrentBalance(BigDecimalHelper.div(new BigDecimal(amount), new BigDecimal("100.00")));
                // Available balance is only filled for accounts configured as cash pool, taken
                // from the record's pool amount, also in hundredths.
                if (BankBusinessConfig.isCashPool(rqst.getAcnt().getAccNo())) {
                    Long avail = responseRds.get(i).getPoolAmt();
                    balances[i].setAvailableBalance(BigDecimalHelper.div(new BigDecimal(avail), new BigDecimal("100.00")));
                }
            }
            return new EBBankBalanceResponse(Arrays.asList(balances));
        } else {
            throw EBExceiptionUtil
                    .serviceException(String.format(ResManager.loadKDString("查询失败 。网关返回码描述：%1$s，业务返回码：%2$s，业务返回码描述：%3$s。", "BalanceParser_6", "ebg-aqap-banks-icbc-opa", new Object[0]),
                            response.getReturnMsg(), response.getReturnCode(), response.getReturnMsg()));
        }
    }

    public void setCurrentBalance(BalanceInfo balanceInfo, BigDecimal val) {
        try {
            balanceInfo.setCurrentBalance(BigDecimalHelper.div(val, new BigDecimal("100.00")));
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(BalanceUtils.nonNullCurrentBalance());
        }
    }

    public void setAvailBalance(BalanceInfo balanceInfo, BigDecimal val) {
        try {
            balanceInfo.setAvailableBalance(BigDecimalHelper.div(val, new BigDecimal("100.00")));
        } catch (Exception e) {
        }
    }

    public void setDepositBalance(BalanceInfo balanceInfo, BigDecimal val) {
        try {
            balanceInfo.setDepositBalance(BigDecimalHelper.div(val, new BigDecimal("100.00")));
        } catch (Exception e) {
        }
    }


    public void setFreezeBalance(BalanceInfo balanceInfo, BigDecimal val) {
        try {
            balanceInfo.setFreezeBalance(BigDecimalHelper.div(val, new BigDecimal("100.00")));
        } catch (Exception e) {
        }
    }


}

/*
 * Stand-in for the host platform's history-balance service, with the limits of its date range.
 */
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public interface IHisBalance {

    EBBankBalanceResponse hisBalance(BankBalanceRequest request);

    LocalDate limitDate();

    int queryDays();
}

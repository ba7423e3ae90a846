/*
 * Stand-in for the host platform's today's deposit-balance service, with the test of whether it
 * applies to a request.
 */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public interface ITodayDepositBalBalance {

    EBBankBalanceResponse doBiz(BankBalanceRequest request);

    boolean match(BankBalanceRequest request);
}

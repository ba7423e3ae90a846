/*
 * Stand-in for the host platform's current-balance service.
 */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public interface IBalance {

    EBBankBalanceResponse balance(BankBalanceRequest request);
}

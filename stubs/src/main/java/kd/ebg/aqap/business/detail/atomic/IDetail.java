/*
 * Stand-in for the host platform's detail service.
 */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;

public interface IDetail {

    EBBankDetailResponse detail(BankDetailRequest request);
}

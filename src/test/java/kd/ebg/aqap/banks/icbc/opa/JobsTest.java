/*
 * One test per job: the gateway stand-in runs in-process on a free port, the host stand-in's store
 * holds the bank parameters and settings, and each plug-in class is called as the host would call
 * it. Expected values are what the gateway must have computed from the test's input.
 */
package kd.ebg.aqap.banks.icbc.opa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import gateway.Gateway;
import kd.ebg.aqap.banks.icbc.opa.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.balance.DepositBalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.balance.HistoryBalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.detail.DetailImpl;
import kd.ebg.aqap.banks.icbc.opa.service.payment.allocation.GCOLDIS;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.utils.DetailSysFiled;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.HostStore;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts its own gateway and a cleared store. Balances therefore start from the seeded
 * amounts every time, and no setting carries over between tests.
 */
class JobsTest {
    /**
     * MAIN is seeded with 10000.00 CNY, MEMBER with 500.00 and OTHER with 0.00. Every expected
     * balance below is derived from these.
     */
    private static final String MAIN = "6222001";
    private static final String MEMBER = "6222002";
    private static final String OTHER = "6222003";
    /**
     * A new gateway is created before each test and stopped after it.
     */
    private Gateway gateway;

    @BeforeEach
    void start() {
        // Port 0 lets the gateway pick a free port. Each account is given as
        // number:currency:opening balance.
        gateway = Gateway.start(0, 2, MAIN + ":CNY:10000.00", MEMBER + ":CNY:500.00", OTHER + ":CNY:0.00");
        // The store is cleared first, so values that a test put into it, such as per-account
        // settings, never reach the next test.
        HostStore.clear();
        // The base URL comes from the running gateway, so the plug-in's calls reach this
        // in-process instance.
        HostStore.put("base_url", gateway.baseUrl());
        HostStore.put("app_id", "10000000000000000001");
        HostStore.put("cis", "120290000000001");
        HostStore.put("cer_name", "test.y.1202");
    }

    @AfterEach
    void stop() {
        gateway.stop();
    }

    @Test
    void settingsListItemsAndReadStoredOrDefaultValues() {
        List<String> keys = new BankBusinessConfig().getAllPropertyConfigItems().stream().map(PropertyConfigItem::getKey).collect(Collectors.toList());
        // Thirteen items are listed, with accNoType first. The remaining checks only ask that the
        // named keys are present.
        assertEquals(13, keys.size());
        assertEquals("accNoType", keys.get(0));
        assertTrue(keys.containsAll(java.util.Arrays.asList("SALARY_SELECT", "postscript_or_purpose", "batch_pay_size",
                "QueryDepositBalance", "QueryDepositBalanceInterface", "icbc_opa_gcoldis_or_payent")));

        // With an empty store every getter falls back to its default. For an account with no
        // settings, the flag getters are false and the protocol number is null.
        assertEquals("3", BankBusinessConfig.popResult());
        assertEquals(200, BankBusinessConfig.getBatchSize());
        assertFalse(BankBusinessConfig.isNeedTime());
        assertFalse(BankBusinessConfig.queryDepositBalance(MEMBER));
        assertFalse(BankBusinessConfig.isCashPool(MAIN));
        assertNull(BankBusinessConfig.getProtocolNo(MAIN));

        // Per-account values are stored under "key@accountNo". Global ones are stored under the
        // bare key.
        HostStore.put("postscript_or_purpose", "2");
        HostStore.put("batch_pay_size", "500");
        HostStore.put("ICBC_OPA_IS_NEED_TIME", "time");
        HostStore.put("QueryDepositBalance@" + MEMBER, "true");
        HostStore.put("QueryDepositBalanceInterface@" + MEMBER, "QFACCTMEAS");
        HostStore.put("accNoType@" + MAIN, "CASHPOOL");
        HostStore.put("icbc_opa_gcoldis_protocol_no@" + MAIN, "PRT1");
        HostStore.put("ICBC_OPA_BIC_CODE@" + MAIN, "ICBKCNBJ");
        assertEquals("2", BankBusinessConfig.popResult());
        assertEquals(500, BankBusinessConfig.getBatchSize());
        assertTrue(BankBusinessConfig.isNeedTime());
        assertTrue(BankBusinessConfig.queryDepositBalance(MEMBER));
        assertTrue(BankBusinessConfig.isChooseDepositInterface(MEMBER));
        // MAIN reads false even though MEMBER was set to true. This shows the flag is looked up
        // per account.
        assertFalse(BankBusinessConfig.queryDepositBalance(MAIN));
        assertTrue(BankBusinessConfig.isCashPool(MAIN));
        assertEquals("PRT1", BankBusinessConfig.getProtocolNo(MAIN));
        assertEquals("ICBKCNBJ", BankBusinessConfig.getBicCode(MAIN));
    }

    @Test
    void currentBalance() {
        BalanceInfo info = new BalanceImpl().balance(balanceRequest(MAIN, LocalDate.now(), LocalDate.now())).getBalances().get(0);
        assertEquals(new BigDecimal("10000.00"), info.getCurrentBalance());
        assertEquals(new BigDecimal("10000.00"), info.getAvailableBalance());
        assertEquals(MAIN, info.getBankAcnt().getAccNo());
    }

    @Test
    void unknownAccountInBalanceQueryIsReportedWithTheRecordCode() {
        // 95006 is not one of PayStatus's rejection codes. The test only requires that the code
        // appears in the thrown message.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new BalanceImpl().balance(balanceRequest("6299999", LocalDate.now(), LocalDate.now())));
        assertTrue(e.getMessage().contains("95006"), e.getMessage());
    }

    @Test
    void historyBalanceAroundAPayment() {
        // 100.00 leaves MAIN today. The two earlier days therefore keep 10000.00, and today shows
        // 9900.00, timed at the start of the day.
        pay(company(), payment(MAIN, MEMBER, "100.00"));
        LocalDate today = LocalDate.now();
        List<BalanceInfo> days = new HistoryBalanceImpl().hisBalance(balanceRequest(MAIN, today.minusDays(2), today)).getBalances();
        assertEquals(3, days.size());
        assertEquals(new BigDecimal("10000.00"), days.get(0).getCurrentBalance());
        assertEquals(new BigDecimal("10000.00"), days.get(1).getCurrentBalance());
        assertEquals(new BigDecimal("9900.00"), days.get(2).getCurrentBalance());
        assertEquals(today.atStartOfDay(), days.get(2).getBalanceDateTime());
    }

    @Test
    void depositBalanceMatchesOnlyWhenConfiguredAndReadsTheAvailableAmount() {
        DepositBalanceImpl deposit = new DepositBalanceImpl();
        BankBalanceRequest request = balanceRequest(MEMBER, LocalDate.now(), LocalDate.now());
        // match needs both per-account settings. Setting only QueryDepositBalance is not enough.
        assertFalse(deposit.match(request));
        HostStore.put("QueryDepositBalance@" + MEMBER, "true");
        assertFalse(deposit.match(request));
        HostStore.put("QueryDepositBalanceInterface@" + MEMBER, "QFACCTMEAS");
        assertTrue(deposit.match(request));
        // A range that starts yesterday does not match, even with both settings present.
        assertFalse(deposit.match(balanceRequest(MEMBER, LocalDate.now().minusDays(1), LocalDate.now())));
        // The deposit balance read for MEMBER is its seeded 500.00.
        assertEquals(new BigDecimal("500.00"), deposit.doBiz(request).getBalances().get(0).getDepositBalance());
    }

    @Test
    void detailsOverMoreRowsThanOnePage() {
        // Three payments leave MEMBER with three credit rows. Their running balances are 501.00,
        // 503.00 and 506.00, so the last row shows 500 + 1 + 2 + 3.
        for (String amount : new String[]{"1.00", "2.00", "3.00"}) {
            pay(company(), payment(MAIN, MEMBER, amount));
        }
        List<DetailInfo> rows = details(MEMBER);
        assertEquals(3, rows.size());
        assertEquals(new BigDecimal("2.00"), rows.get(1).getCreditAmount());
        assertEquals(new BigDecimal("506.00"), rows.get(2).getBalance());
        assertEquals(MAIN, rows.get(2).getOppAccNo());
        // Each row must carry its own receipt number.
        assertEquals(3, rows.stream().map(DetailInfo::getReceiptNo).distinct().count());
    }

    @Test
    void companyPaymentThenItsQuery() {
        // Submitting leaves the payment SUBMITED, and only the query moves it to SUCCESS. MEMBER
        // then holds 500.00 + 123.45 = 623.45.
        PaymentInfo p = payment(MAIN, MEMBER, "123.45");
        IPay company = company();
        company.pay(new BankPayRequest(Collections.singletonList(p)));
        assertEquals(PaymentState.SUBMITED, p.getState());
        query(company, p);
        assertEquals(PaymentState.SUCCESS, p.getState());
        assertEquals(new BigDecimal("623.45"), balance(MEMBER));
        DetailInfo debit = details(MAIN).get(0);
        assertEquals(new BigDecimal("123.45"), debit.getDebitAmount());
        // MAIN's debit row carries the payment's detail sequence id under KDRetFlag. This is how a
        // detail is tied back to the payment that caused it.
        assertEquals(p.getBankDetailSeqId(), DetailSysFiled.get(debit, "KDRetFlag"));
    }

    @Test
    void rejectedAndUnderfundedCompanyPaymentsFail() {
        // The unknown payer is rejected with 95003 at submit. The state is already FAIL, so pay
        // skips the query.
        PaymentInfo unknownPayer = payment("6299999", MEMBER, "1.00");
        pay(company(), unknownPayer);
        assertEquals(PaymentState.FAIL, unknownPayer.getState());
        assertEquals("95003", unknownPayer.getBankStatusCode());

        // OTHER starts at 0.00, so a 1.00 payment from it fails and MEMBER stays at its seeded
        // 500.00.
        PaymentInfo underfunded = payment(OTHER, MEMBER, "1.00");
        pay(company(), underfunded);
        assertEquals(PaymentState.FAIL, underfunded.getState());
        assertEquals(new BigDecimal("500.00"), balance(MEMBER));
    }

    @Test
    void salaryPaymentThenItsQuery() {
        // The second record is redirected to OTHER. MEMBER gains 10.00 to 510.00, and OTHER goes
        // from 0.00 to 10.00.
        List<PaymentInfo> batch = salaryBatch(2, "10.00");
        batch.get(1).setIncomeAccNo(OTHER);
        salary(batch);
        assertEquals(new BigDecimal("510.00"), balance(MEMBER));
        assertEquals(new BigDecimal("10.00"), balance(OTHER));
        assertTrue(batch.stream().allMatch(p -> p.getState() == PaymentState.SUCCESS));
    }

    @Test
    void salaryPaymentOfMoreThan200RecordsIsZipped() {
        // 201 records of 1.00 each should raise MEMBER from 500.00 to 701.00, with every record
        // SUCCESS.
        List<PaymentInfo> batch = salaryBatch(201, "1.00");
        salary(batch);
        assertEquals(new BigDecimal("701.00"), balance(MEMBER));
        assertTrue(batch.stream().allMatch(p -> p.getState() == PaymentState.SUCCESS));
    }

    @Test
    void allocationUpAndDownThenItsQueryAndTheDetailsMarked() {
        // Both accounts get a protocol number. The next test shows that without one GCOLDIS fails
        // with 95004.
        HostStore.put("icbc_opa_gcoldis_protocol_no@" + MEMBER, "PRT1");
        HostStore.put("icbc_opa_gcoldis_protocol_no@" + MAIN, "PRT1");
        // The upward allocation moves 200.00 from MEMBER to MAIN, leaving 300.00. The downward one
        // moves 50.00 back, giving the 350.00 checked below.
        PaymentInfo up = payment(MEMBER, MAIN, "200.00");
        up.setTransUp(true);
        GCOLDIS gcoldis = new GCOLDIS();
        pay(gcoldis, up);
        assertEquals(PaymentState.SUCCESS, up.getState());
        PaymentInfo down = payment(MAIN, MEMBER, "50.00");
        pay(gcoldis, down);
        assertEquals(PaymentState.SUCCESS, down.getState());
        assertEquals(new BigDecimal("350.00"), balance(MEMBER));
        List<DetailInfo> rows = details(MAIN);
        // MAIN's rows appear in allocation order. The first is flagged as upward and the second as
        // downward.
        assertEquals(Boolean.TRUE, rows.get(0).getTransUp());
        assertEquals(Boolean.FALSE, rows.get(1).getTransUp());
    }

    @Test
    void allocationWithoutProtocolFails() {
        // No protocol number is stored for either account in this test, so the bank rejects the
        // allocation at submit.
        PaymentInfo down = payment(MAIN, MEMBER, "50.00");
        pay(new GCOLDIS(), down);
        assertEquals(PaymentState.FAIL, down.getState());
        assertEquals("95004", down.getBankStatusCode());
    }

    /**
     * The class is named in full because the salary package has a class with the same simple name.
     */
    private static kd.ebg.aqap.banks.icbc.opa.service.payment.company.PaymentImpl company() {
        return new kd.ebg.aqap.banks.icbc.opa.service.payment.company.PaymentImpl();
    }

    private static BankAcnt acnt(String accNo) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        // The account name is derived from the number, so it is distinct for each account.
        acnt.setAccName("name " + accNo);
        return acnt;
    }

    private static BankBalanceRequest balanceRequest(String accNo, LocalDate from, LocalDate to) {
        BankBalanceRequest request = new BankBalanceRequest();
        request.setAcnt(acnt(accNo));
        request.setBankAcntList(Collections.singletonList(request.getAcnt()));
        request.setBankCurrency("CNY");
        request.setStartDate(from);
        request.setEndDate(to);
        return request;
    }

    private static BigDecimal balance(String accNo) {
        return new BalanceImpl().balance(balanceRequest(accNo, LocalDate.now(), LocalDate.now())).getBalances().get(0).getCurrentBalance();
    }

    private static List<DetailInfo> details(String accNo) {
        BankDetailRequest request = new BankDetailRequest();
        request.setAcnt(acnt(accNo));
        request.setBankCurrency("CNY");
        // The detail range runs from yesterday to today, which covers everything paid during the
        // test.
        request.setStartDate(LocalDate.now().minusDays(1));
        request.setEndDate(LocalDate.now());
        return new DetailImpl().detail(request).getDetails();
    }

    private static PaymentInfo payment(String payer, String payee, String amount) {
        PaymentInfo p = new PaymentInfo();
        // Each payment gets fresh batch and detail ids. The query parsers find a payment's record
        // by the detail id.
        p.setBankBatchSeqId(Sequence.gen18Sequence());
        p.setBankDetailSeqId(Sequence.gen18Sequence());
        p.setBankSerialNo("1");
        p.setAccNo(payer);
        p.setAccName("name " + payer);
        p.setIncomeAccNo(payee);
        p.setIncomeAccName("name " + payee);
        p.setCurrency("CNY");
        p.setAmount(new BigDecimal(amount));
        p.setExplanation("wages");
        p.setSameBank(true);
        return p;
    }

    private static List<PaymentInfo> salaryBatch(int count, String amount) {
        List<PaymentInfo> batch = new ArrayList<>();
        // One batch id is shared by the whole batch, with serials numbered 1 to count.
        String batchSeqId = Sequence.gen18Sequence();
        for (int i = 0; i < count; i++) {
            PaymentInfo p = payment(MAIN, MEMBER, amount);
            p.setBankBatchSeqId(batchSeqId);
            p.setBankSerialNo(String.valueOf(i + 1));
            batch.add(p);
        }
        return batch;
    }

    private static void salary(List<PaymentInfo> batch) {
        kd.ebg.aqap.banks.icbc.opa.service.payment.salary.PaymentImpl salary = new kd.ebg.aqap.banks.icbc.opa.service.payment.salary.PaymentImpl();
        salary.pay(new BankPayRequest(batch));
        // Every record must be SUBMITED after the submit, before the query is allowed to settle
        // its state.
        assertTrue(batch.stream().allMatch(p -> p.getState() == PaymentState.SUBMITED));
        query(salary, batch.toArray(new PaymentInfo[0]));
    }

    /** Submits, then queries as the host does with the payment's default query class. */
    private static <P extends AbstractPayImpl & IPay> void pay(P pay, PaymentInfo p) {
        // A payment that fails or is otherwise settled at submit is not queried. Only SUBMITED
        // ones go on to the status query.
        pay.pay(new BankPayRequest(Collections.singletonList(p)));
        if (p.getState() == PaymentState.SUBMITED) {
            query(pay, p);
        }
    }

    /**
     * The parameter is an Object so that company, salary and GCOLDIS instances can all be passed.
     * The list is a new ArrayList over the same PaymentInfo objects, so the query's states land on
     * the caller's payments.
     */
    private static void query(Object pay, PaymentInfo... payments) {
        try {
            ((AbstractPayImpl) pay).defaultQueryClass().newInstance().queryPay(new BankPayRequest(new ArrayList<>(java.util.Arrays.asList(payments))));
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so the tests need not declare them.
            throw new IllegalStateException(e);
        }
    }
}

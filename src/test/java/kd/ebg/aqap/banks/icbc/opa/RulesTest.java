/*
 * The rules the jobs rest on, fed with bank replies built here: the payment and query parsers,
 * the detail and balance parsers, and the postscript/summary rule of the packers.
 */
package kd.ebg.aqap.banks.icbc.opa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icbc.api.request.MybankEnterprisePayPayentRequestV2;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1;
import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1;
import com.icbc.api.response.MybankEnterprisePayPayentResponseV2;
import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import kd.ebg.aqap.banks.icbc.opa.service.balance.BalanceParser;
import kd.ebg.aqap.banks.icbc.opa.service.detail.DetailParser;
import kd.ebg.aqap.banks.icbc.opa.service.payment.company.PayParser;
import kd.ebg.aqap.banks.icbc.opa.service.payment.company.QueryPayParser;
import kd.ebg.aqap.banks.icbc.opa.service.util.PackerUtils;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.utils.DetailSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.constant.PropertiesConstants;
import kd.ebg.egf.common.context.HostStore;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RulesTest {

    /**
     * HostStore is static state shared by every test here, and the tests put keys into it that
     * steer the parsers: ICBC_OPA_IS_NEED_TIME, QueryDepositBalance@A,
     * QueryDepositBalanceInterface@A, accNoType@A and postscript_or_purpose. Clearing it before
     * each test keeps one test's keys from changing another's results, whatever order JUnit runs
     * them in.
     */
    @BeforeEach
    void clear() {
        HostStore.clear();
    }

    /** Runs a PAYENT reply with this code and result through the company PayParser. */
    private static PaymentInfo company(int code, String result) {
        MybankEnterprisePayPayentResponseV2 response = new MybankEnterprisePayPayentResponseV2();
        response.setReturnCode(code);
        response.setReturnMsg("msg");
        // SN1 is the serial that the success case expects back as the payment's bank reference.
        response.setSerialNo("SN1");
        response.setResult(result);
        PaymentInfo p = new PaymentInfo();
        // The parser writes the state into the PaymentInfo it is given, so the helper hands back
        // that same object.
        PayParser.parse(Collections.singletonList(p), response);
        return p;
    }

    /** The same for a PAYPER reply and the salary PayParser. */
    private static PaymentInfo salary(int code, String result) {
        MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1 response = new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1();
        response.setReturnCode(code);
        response.setReturnMsg("msg");
        response.setSerialNo("SN1");
        response.setResult(result);
        PaymentInfo p = new PaymentInfo();
        // Fully qualified because the salary PayParser shares its simple name with the imported
        // company one; it takes an array where the company parser takes a list.
        kd.ebg.aqap.banks.icbc.opa.service.payment.salary.PayParser.parse(new PaymentInfo[]{p}, response);
        return p;
    }

    @Test
    void payParsersMapEachReplyToAState() {
        // Both helpers have the shape (return code, result) to PaymentInfo, so one loop holds the
        // company and salary parsers to the same table of cases.
        List<BiFunction<Integer, String, PaymentInfo>> parsers = Arrays.asList(RulesTest::company, RulesTest::salary);
        for (BiFunction<Integer, String, PaymentInfo> submit : parsers) {
            PaymentInfo ok = submit.apply(0, "0");
            assertEquals(PaymentState.SUBMITED, ok.getState());
            assertEquals("SN1", ok.getBankRefID());

            // A nonzero return code with no result must fail the payment, carry the text for that
            // code (here 95002, the order total not matching the sum of its details) and keep the
            // code as the bank status code.
            PaymentInfo rejected = submit.apply(95002, null);
            assertEquals(PaymentState.FAIL, rejected.getState());
            assertTrue(rejected.getStateMsg().contains("指令总金额与明细金额合计不符"), rejected.getStateMsg());
            assertEquals("95002", rejected.getBankStatusCode());

            // With a result present, the result decides even under return code 500: "6" fails and
            // becomes the status code, "0" is submitted and "3" stays unknown.
            PaymentInfo failed = submit.apply(500, "6");
            assertEquals(PaymentState.FAIL, failed.getState());
            assertEquals("6", failed.getBankStatusCode());
            assertEquals(PaymentState.SUBMITED, submit.apply(500, "0").getState());
            assertEquals(PaymentState.UNKNOWN, submit.apply(500, "3").getState());
        }
    }

    /**
     * Only the detail sequence id is set, because that id is what the query parsers match records
     * against.
     */
    private static PaymentInfo queried(String detailSeqId) {
        PaymentInfo p = new PaymentInfo();
        p.setBankDetailSeqId(detailSeqId);
        return p;
    }

    @Test
    void queryParsersGiveEachPaymentItsOwnRecordState() {
        MybankEnterprisePayQpayentResponseV1 company = new MybankEnterprisePayQpayentResponseV1();
        MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1 salary = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1();
        company.setRd(new java.util.ArrayList<>());
        salary.setRd(new java.util.ArrayList<>());
        // Each record is {id, result, iRetCode}. The same values go to the company record as
        // uniBusiId and to the salary record as erpSerialNo, the two fields the parsers match on.
        String[][] records = {{"D1", "7", "0"}, {"D2", "6", "95005"}, {"D3", "0", "0"}, {"D4", "9", "0"}};
        for (String[] record : records) {
            MybankEnterprisePayQpayentResponseV1.MybankEnterprisePayQpayentResponseRdV1 c = new MybankEnterprisePayQpayentResponseV1.MybankEnterprisePayQpayentResponseRdV1();
            c.setUniBusiId(record[0]);
            c.setResult(record[1]);
            c.setiRetCode(record[2]);
            company.getRd().add(c);
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1 s = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1();
            s.setErpSerialNo(record[0]);
            s.setResult(record[1]);
            s.setiRetCode(record[2]);
            salary.getRd().add(s);
        }
        // expected lines up with ids, not with records. The order differs, so a parser that
        // matched by position would fail: D2 (result 6) is FAIL, D1 (result 7) is SUCCESS, D5 has
        // no record and stays UNKNOWN, D3 (result 0) is SUBMITED, and D4 (result 9) is UNKNOWN.
        PaymentState[] expected = {PaymentState.FAIL, PaymentState.SUCCESS, PaymentState.UNKNOWN, PaymentState.SUBMITED, PaymentState.UNKNOWN};
        String[] ids = {"D2", "D1", "D5", "D3", "D4"};
        PaymentInfo[] byCompany = new PaymentInfo[ids.length];
        PaymentInfo[] bySalary = new PaymentInfo[ids.length];
        for (int i = 0; i < ids.length; i++) {
            byCompany[i] = queried(ids[i]);
            bySalary[i] = queried(ids[i]);
        }
        QueryPayParser.parse(Arrays.asList(byCompany), company);
        kd.ebg.aqap.banks.icbc.opa.service.payment.salary.QueryPayParser.parse(bySalary, salary);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], byCompany[i].getState(), ids[i]);
            assertEquals(expected[i], bySalary[i].getState(), ids[i]);
        }
        // On a failed record the status code is its iRetCode, 95005, not its result, 6.
        assertEquals("95005", byCompany[0].getBankStatusCode());

        // A failed reply: a rejection code fails the payments, any other code leaves them unknown.
        company.setReturnCode(95003);
        // The replies still hold the same four records, so these checks show that the reply's own
        // code is weighed ahead of them.
        salary.setReturnCode(95010);
        QueryPayParser.parse(Arrays.asList(byCompany), company);
        kd.ebg.aqap.banks.icbc.opa.service.payment.salary.QueryPayParser.parse(bySalary, salary);
        // byCompany[1] is D1, which was SUCCESS after the first pass; a 95003 reply turns it to
        // FAIL.
        assertEquals(PaymentState.FAIL, byCompany[1].getState());
        // bySalary[1] is also D1; under 95010 it drops from SUCCESS to UNKNOWN rather than
        // failing.
        assertEquals(PaymentState.UNKNOWN, bySalary[1].getState());
    }

    /**
     * Amounts are whole fen, so 100 must come out as 1.00. The balance is fixed because no check
     * here reads it. The time field is the date and time joined by "-", the value expected later
     * as the business reference.
     */
    private static MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 row(String date, String time, long credit, long debit) {
        MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 rd = new MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1();
        rd.setBusiDate(date);
        rd.setBusiTime(time);
        rd.setCreditAmount(credit);
        rd.setDebitAmount(debit);
        rd.setBalance(99999L);
        rd.setTime(date + "-" + time);
        return rd;
    }

    @Test
    void detailParserRows() {
        // BASIC_ISO_DATE gives yyyyMMdd, the same form as the other rows' dates, so this row is
        // dated today.
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // A credit of 100 dated today with UpDtranf "3" must come out as a debit of 1.00 and a
        // credit of 0.00. The same row on a past date keeps its credit of 1.00, so the swap
        // applies only to today's rows.
        MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 swapped = row(today, "10:00:00", 100, 0);
        swapped.setUpDtranf("3");
        MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 notSwapped = row("20260105", "10:00:00", 100, 0);
        notSwapped.setUpDtranf("3");
        // Checks four things: a time of "093015" without colons must parse to 09:30:15, a debit of
        // 12345 fen to 123.45, the KD_ prefix must be stripped from the reference to give
        // KDRetFlag ABC123, and a COLLECTION business kind must give transUp TRUE.
        MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 kd = row("20260105", "093015", 0, 12345);
        kd.setRef("KD_ABC123");
        kd.setReceiptInfo("<业务种类>" + PropertiesConstants.getValue("COLLECTION") + "</业务种类>");
        // An empty time must give midnight, and a MULTY_LINK_PAY business kind, here followed by a
        // second kind tag, must give transUp FALSE.
        MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 down = row("20260105", "", 0, 1);
        down.setReceiptInfo("<业务种类>" + PropertiesConstants.getValue("MULTY_LINK_PAY") + "</业务种类><业务种类>x</业务种类>");
        MybankEnterpriseTradeQhisdResponseV1 response = new MybankEnterpriseTradeQhisdResponseV1();
        response.setAccountNo("6222001");
        // Nine rows go in but seven must come out: "2026011" has seven digits and "20261301" has
        // month 13, so both are dropped. The last three rows are identical.
        response.setRd(Arrays.asList(swapped, notSwapped, kd, down, row("2026011", "10:00:00", 1, 0), row("20261301", "10:00:00", 1, 0),
                row("20260105", "10:00:00", 5, 0), row("20260105", "10:00:00", 5, 0), row("20260105", "10:00:00", 5, 0)));
        BankDetailRequest rqst = new BankDetailRequest();
        BankAcnt acnt = new BankAcnt();
        acnt.setAccName("name");
        rqst.setAcnt(acnt);
        rqst.setBankCurrency("CNY");
        // With this key set to "time", the reply's time field becomes the business reference; once
        // the store is cleared, that reference is null.
        HostStore.put("ICBC_OPA_IS_NEED_TIME", "time");

        List<DetailInfo> rows = DetailParser.parse(rqst, response);
        // Of the kept rows, indexes 0 to 3 are swapped, notSwapped, kd and down, and indexes 4 to
        // 6 are the three identical rows.
        assertEquals(7, rows.size());
        assertEquals(new BigDecimal("1.00"), rows.get(0).getDebitAmount());
        assertEquals(new BigDecimal("0.00"), rows.get(0).getCreditAmount());
        assertEquals(new BigDecimal("1.00"), rows.get(1).getCreditAmount());
        assertEquals(LocalDateTime.of(2026, 1, 5, 9, 30, 15), rows.get(2).getTransTime());
        assertEquals(new BigDecimal("123.45"), rows.get(2).getDebitAmount());
        assertEquals("ABC123", DetailSysFiled.get(rows.get(2), "KDRetFlag"));
        assertEquals(Boolean.TRUE, rows.get(2).getTransUp());
        assertEquals(LocalDateTime.of(2026, 1, 5, 0, 0), rows.get(3).getTransTime());
        assertEquals(Boolean.FALSE, rows.get(3).getTransUp());
        // The swapped row has no receipt info, so transUp stays null rather than false.
        assertNull(rows.get(0).getTransUp());
        assertEquals("20260105-10:00:00", rows.get(1).getBizRefNo());
        // The first of the identical rows keeps the base receipt number; the repeats must get
        // -0001 and -0002 appended in order.
        String receiptNo = rows.get(4).getReceiptNo();
        assertEquals(receiptNo + "-0001", rows.get(5).getReceiptNo());
        assertEquals(receiptNo + "-0002", rows.get(6).getReceiptNo());

        HostStore.clear();
        assertNull(DetailParser.parse(rqst, response).get(1).getBizRefNo());
        // A non-success return code must make the whole parse throw, not return an empty list.
        response.setReturnCode(95006);
        assertThrows(RuntimeException.class, () -> DetailParser.parse(rqst, response));
    }

    private static BankBalanceRequest balanceRequest(String accNo) {
        BankBalanceRequest request = new BankBalanceRequest();
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        request.setAcnt(acnt);
        request.setBankCurrency("CNY");
        return request;
    }

    @Test
    void balanceParserRecordCodeDepositAndPoolAmount() {
        MybankEnterpriseAccountQaccbalResponseV1.MybankEnterpriseAccountQaccbalResponseV1Rd rd = new MybankEnterpriseAccountQaccbalResponseV1.MybankEnterpriseAccountQaccbalResponseV1Rd();
        // Today's balances are in fen as well: 50000 must give a current balance of 500.00, and
        // the usable balance of 40000 a deposit balance of 400.00.
        rd.setBalance(new BigDecimal(50000));
        rd.setUsableBalance(new BigDecimal(40000));
        MybankEnterpriseAccountQaccbalResponseV1 today = new MybankEnterpriseAccountQaccbalResponseV1();
        today.setRd(Collections.singletonList(rd));
        BalanceParser parser = new BalanceParser();

        assertNull(parser.parseTodayBalance(balanceRequest("A"), today).getBalances().get(0).getDepositBalance());
        // Keys are per account, written as the key, "@" and the account number. Only once
        // QueryDepositBalance is true for A is the deposit balance filled.
        HostStore.put("QueryDepositBalance@A", "true");
        BalanceInfo info = parser.parseTodayBalance(balanceRequest("A"), today).getBalances().get(0);
        assertEquals(new BigDecimal("400.00"), info.getDepositBalance());
        assertEquals(new BigDecimal("500.00"), info.getCurrentBalance());
        // Once a deposit-balance interface is named for the account, today's parse must leave the
        // deposit balance null again.
        HostStore.put("QueryDepositBalanceInterface@A", "QFACCTMEAS");
        assertNull(parser.parseTodayBalance(balanceRequest("A"), today).getBalances().get(0).getDepositBalance());

        // The error code sits on the record while the reply's own return code stays 0, so a
        // record-level error alone must throw, with 95006 in the message.
        rd.setiRetCode(95006);
        rd.setiRetMsg("账号不存在");
        RuntimeException e = assertThrows(RuntimeException.class, () -> parser.parseTodayBalance(balanceRequest("A"), today));
        assertTrue(e.getMessage().contains("95006"), e.getMessage());

        MybankEnterpriseAccountMeahisbalqryResponseV1.MybankEnterpriseAccountMeahisbalqryResponseRdV1 day = new MybankEnterpriseAccountMeahisbalqryResponseV1.MybankEnterpriseAccountMeahisbalqryResponseRdV1();
        // The history date comes with dashes and must parse to midnight. The amount 12345 must
        // give 123.45 as the current balance, and the pool amount 678 must give 6.78 as the
        // available balance, but only once accNoType for A is cashPool.
        day.setDate("2026-01-05");
        day.setAmount(12345L);
        day.setPoolAmt(678L);
        MybankEnterpriseAccountMeahisbalqryResponseV1 history = new MybankEnterpriseAccountMeahisbalqryResponseV1();
        history.setRd(Collections.singletonList(day));
        assertNull(parser.parseHisBalanceBalance(balanceRequest("A"), history).getBalances().get(0).getAvailableBalance());
        HostStore.put("accNoType@A", "cashPool");
        BalanceInfo pooled = parser.parseHisBalanceBalance(balanceRequest("A"), history).getBalances().get(0);
        assertEquals(new BigDecimal("6.78"), pooled.getAvailableBalance());
        assertEquals(new BigDecimal("123.45"), pooled.getCurrentBalance());
        assertEquals(LocalDateTime.of(2026, 1, 5, 0, 0), pooled.getBalanceDateTime());
        // The record code is reset so today's parse no longer throws. accNoType@A is still
        // cashPool from above, so the pool amount of 30000 must become an available balance of
        // 300.00.
        rd.setiRetCode(0);
        rd.setPoolAmt(new BigDecimal(30000));
        assertEquals(new BigDecimal("300.00"), parser.parseTodayBalance(balanceRequest("A"), today).getBalances().get(0).getAvailableBalance());
    }

    @Test
    void optimizeFollowsThePostscriptOrSummaryRule() {
        // Each row is {rule, expected postscript, expected summary}: rule 1 fills both fields,
        // rule 2 only the postscript and rule 3 only the summary.
        String[][] expected = {{"1", "x", "x"}, {"2", "x", null}, {"3", null, "x"}};
        for (String[] rule : expected) {
            HostStore.put("postscript_or_purpose", rule[0]);
            // A new record is made on each pass so that fields set under one rule cannot leak into
            // the next rule's checks.
            MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2 company = new MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2();
            PackerUtils.optimize(company, "x");
            assertEquals(rule[1], company.getPostScript(), rule[0]);
            assertEquals(rule[2], company.getSummary(), rule[0]);
            MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1 salary = new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1();
            PackerUtils.optimize(salary, "x");
            assertEquals(rule[1], salary.getPostScript(), rule[0]);
            assertEquals(rule[2], salary.getSummary(), rule[0]);
        }
    }
}

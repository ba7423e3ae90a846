/*
 * Plays the host platform's part for one job of the ICBC OPA plug-in: loads
 * example/bank.properties into the host stand-in's store, builds the job's request from the
 * command line, calls the plug-in class the host would call and prints what comes back.
 *
 *   config [ACC] | balance ACC CUR | hisbalance ACC CUR FROM TO | deposit ACC CUR
 *   detail ACC CUR FROM TO | pay PAYER PAYEE AMOUNT CUR same|other
 *   salary PAYER CUR PAYEE:AMOUNT ... | allocate PAYER PAYEE AMOUNT CUR up|down
 * Dates are yyyy-MM-dd.
 */
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.banks.icbc.opa.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.balance.DepositBalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.balance.HistoryBalanceImpl;
import kd.ebg.aqap.banks.icbc.opa.service.detail.DetailImpl;
import kd.ebg.aqap.banks.icbc.opa.service.payment.allocation.GCOLDIS;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.HostStore;
import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * Any job whose arguments are too few fails with ArrayIndexOutOfBoundsException. So does a salary
 * argument without a colon. A non-numeric amount fails with NumberFormatException. All of these
 * are RuntimeExceptions, so main prints them as an error line.
 */
public class IcbcOpaExample {

    /**
     * The properties path is relative to the working directory, so the example must be started
     * from the project root. Only RuntimeException is caught. An IOException while reading the
     * file, or any checked exception from run, leaves main with a stack trace instead of the error
     * line.
     */
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        // The reader is UTF-8 because Properties.load on a raw InputStream would decode the file
        // as ISO-8859-1 and garble non-ASCII values.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("example/bank.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        // The store must be filled before run. The config job and the plug-in classes look up
        // their settings and bank parameters there.
        HostStore.putAll(settings);
        try {
            run(args);
        } catch (RuntimeException e) {
            // An exception without a message prints as "error: null". Exit status 1 lets a calling
            // script tell a failed job from a finished one.
            System.out.println("error: " + e.getMessage());
            System.exit(1);
        }
    }

    private static void run(String[] a) throws Exception {
        // a[0] names the job. With no arguments at all, this line throws, and main reports the
        // error.
        switch (a[0]) {
            case "config":
                for (PropertyConfigItem item : new BankBusinessConfig().getAllPropertyConfigItems()) {
                    // A per-account item shows its value for the account given as a[1]. Without
                    // that argument it shows the item's global current value.
                    System.out.println(item.getKey() + (item.isAccNo() ? " (per account)" : "") + " values=" + item.getSourceValues()
                            + " default=" + item.getDefaultValues()
                            + " current=" + (item.isAccNo() && a.length > 1 ? item.getCurrentValueWithObjectID(a[1]) : item.getCurrentValue()));
                }
                // With nothing set in the store these print 3, 200 and false, the defaults that
                // JobsTest checks.
                System.out.println("popResult=" + BankBusinessConfig.popResult() + " batchSize=" + BankBusinessConfig.getBatchSize()
                        + " isNeedTime=" + BankBusinessConfig.isNeedTime());
                if (a.length > 1) {
                    System.out.println(a[1] + ": queryDepositBalance=" + BankBusinessConfig.queryDepositBalance(a[1])
                            + " isChooseDepositInterface=" + BankBusinessConfig.isChooseDepositInterface(a[1])
                            + " isCashPool=" + BankBusinessConfig.isCashPool(a[1]) + " protocolNo=" + BankBusinessConfig.getProtocolNo(a[1])
                            + " bicCode=" + BankBusinessConfig.getBicCode(a[1]));
                }
                break;
            case "balance":
                // Both dates are today, so only the current balance is asked for.
                print(new BalanceImpl().balance(balanceRequest(a[1], a[2], LocalDate.now(), LocalDate.now())).getBalances());
                break;
            case "hisbalance":
                // One BalanceInfo comes back per day of the inclusive range. For example, a start
                // two days back gives three rows, as JobsTest shows.
                print(new HistoryBalanceImpl().hisBalance(balanceRequest(a[1], a[2], LocalDate.parse(a[3]), LocalDate.parse(a[4]))).getBalances());
                break;
            case "deposit":
                DepositBalanceImpl deposit = new DepositBalanceImpl();
                BankBalanceRequest request = balanceRequest(a[1], a[2], LocalDate.now(), LocalDate.now());
                // match gates doBiz. Per JobsTest, it holds only when the account has
                // QueryDepositBalance set to true, has a deposit interface set, and the start date
                // is today. Printing it explains an empty result.
                boolean match = deposit.match(request);
                System.out.println("match=" + match);
                if (match) {
                    print(deposit.doBiz(request).getBalances());
                }
                break;
            case "detail":
                BankDetailRequest detailRequest = new BankDetailRequest();
                detailRequest.setAcnt(acnt(a[1]));
                detailRequest.setBankCurrency(a[2]);
                detailRequest.setStartDate(LocalDate.parse(a[3]));
                detailRequest.setEndDate(LocalDate.parse(a[4]));
                for (DetailInfo d : new DetailImpl().detail(detailRequest).getDetails()) {
                    System.out.println(d.getTransTime() + " debit=" + d.getDebitAmount() + " credit=" + d.getCreditAmount() + " balance=" + d.getBalance()
                            + " opp=" + d.getOppAccNo() + " " + d.getExplanation() + " up=" + d.getTransUp() + " receiptNo=" + d.getReceiptNo());
                }
                break;
            case "pay":
                PaymentInfo payment = payment(a[1], a[2], a[3], a[4]);
                // Any value other than "same" marks the payee as being at another bank.
                payment.setSameBank("same".equals(a[5]));
                // The class is named in full because the company and salary packages both have a
                // class called PaymentImpl.
                submitAndQuery(new kd.ebg.aqap.banks.icbc.opa.service.payment.company.PaymentImpl(), Collections.singletonList(payment));
                break;
            case "salary":
                List<PaymentInfo> payments = new ArrayList<>();
                // All records of one salary run share this batch id. Each gets a serial from its
                // argument position, i - 2, so a[3] is "1" and a[4] is "2".
                String batchSeqId = Sequence.gen18Sequence();
                for (int i = 3; i < a.length; i++) {
                    // Each PAYEE:AMOUNT argument is split at its first colon. The part after the
                    // colon is the amount.
                    PaymentInfo p = payment(a[1], a[i].split(":")[0], a[i].split(":")[1], a[2]);
                    p.setBankBatchSeqId(batchSeqId);
                    p.setBankSerialNo(String.valueOf(i - 2));
                    // Salary records are always sent as same-bank payments, whatever the payee.
                    p.setSameBank(true);
                    payments.add(p);
                }
                submitAndQuery(new kd.ebg.aqap.banks.icbc.opa.service.payment.salary.PaymentImpl(), payments);
                break;
            case "allocate":
                PaymentInfo allocation = payment(a[1], a[2], a[3], a[4]);
                allocation.setSameBank(true);
                allocation.setTransUp("up".equals(a[5]));
                // Only the exact text "true" in this setting sends the allocation through the
                // company payment interface. Any other value, or none, uses GCOLDIS.
                boolean viaPayent = "true".equals(BankBusinessConfig.ICBC_OPA_GCOLDIS_OR_PAYENT.getCurrentValue());
                submitAndQuery(viaPayent ? new kd.ebg.aqap.banks.icbc.opa.service.payment.company.PaymentImpl() : new GCOLDIS(),
                        Collections.singletonList(allocation));
                break;
            default:
                throw new IllegalArgumentException("unknown job " + a[0]);
        }
    }

    /**
     * The command line gives no account name, so the number doubles as the name.
     */
    private static BankAcnt acnt(String accNo) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(accNo);
        acnt.setAccName(accNo);
        return acnt;
    }

    private static BankBalanceRequest balanceRequest(String accNo, String currency, LocalDate from, LocalDate to) {
        BankBalanceRequest request = new BankBalanceRequest();
        request.setAcnt(acnt(accNo));
        // The account is set both as the request's single account and as a one-element account
        // list.
        request.setBankAcntList(Collections.singletonList(request.getAcnt()));
        request.setBankCurrency(currency);
        request.setStartDate(from);
        request.setEndDate(to);
        return request;
    }

    /**
     * Each payment gets its own batch and detail sequence ids. The query parsers match bank
     * records on the detail id, so it must stay unique within a batch. The salary job overwrites
     * the batch id and serial afterwards. The payee bank name and CNAPS code are the same for
     * every payment.
     */
    private static PaymentInfo payment(String payer, String payee, String amount, String currency) {
        PaymentInfo p = new PaymentInfo();
        p.setBankBatchSeqId(Sequence.gen18Sequence());
        p.setBankDetailSeqId(Sequence.gen18Sequence());
        p.setBankSerialNo("1");
        p.setAccNo(payer);
        p.setAccName(payer);
        p.setIncomeAccNo(payee);
        p.setIncomeAccName(payee);
        p.setIncomeBankName("payee bank");
        p.setIncomeCnaps("102100099996");
        p.setCurrency(currency);
        p.setAmount(new BigDecimal(amount));
        p.setExplanation("example " + payee);
        return p;
    }

    /**
     * P must be both an AbstractPayImpl, for defaultQueryClass, and an IPay, for pay and
     * getBizCode. The query uses the same PaymentInfo objects, so the two printouts show each
     * payment's state after submit and then after the query. The query step runs even when the
     * submit already failed.
     */
    private static <P extends AbstractPayImpl & IPay> void submitAndQuery(P pay, List<PaymentInfo> payments) throws Exception {
        pay.pay(new BankPayRequest(payments));
        // An error recorded on the context after the request went out is printed, but it does not
        // stop the query step.
        if (EBContext.getContext().getThrowableAfterSend() != null) {
            System.out.println("after send: " + EBContext.getContext().getThrowableAfterSend());
        }
        print("submit " + pay.getBizCode(), payments);
        // newInstance needs a public no-argument constructor on the query class. The new request
        // wraps the same list, so the query writes its states onto the objects printed next.
        pay.defaultQueryClass().newInstance().queryPay(new BankPayRequest(payments));
        print("query " + pay.defaultQueryClass().getSimpleName(), payments);
    }

    private static void print(String step, List<PaymentInfo> payments) {
        for (PaymentInfo p : payments) {
            System.out.println(step + ": " + p.getIncomeAccNo() + " " + p.getAmount() + " state=" + p.getState() + " msg=" + p.getStateMsg()
                    + " bankCode=" + p.getBankStatusCode() + " bankMsg=" + p.getBankStatusMsg());
        }
    }

    /**
     * This overload prints balances, one line per BalanceInfo. The other prints payments with a
     * step label.
     */
    private static void print(List<BalanceInfo> balances) {
        for (BalanceInfo b : balances) {
            System.out.println(b.getBankAcnt().getAccNo() + " " + b.getBankCurrency() + " " + b.getBalanceDateTime() + " current=" + b.getCurrentBalance()
                    + " available=" + b.getAvailableBalance() + " deposit=" + b.getDepositBalance() + " freeze=" + b.getFreezeBalance());
        }
    }
}

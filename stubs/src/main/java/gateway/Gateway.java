/*
 * Stand-in for the bank's open-API gateway: a small in-memory bank on the JDK's HTTP server, bound
 * to 127.0.0.1. It holds accounts with their balances and transactions, answers the plug-in's
 * services from them, and remembers every payment instruction it receives for later status
 * queries. Bodies are read and written with the SDK stand-in classes, so both sides share one wire
 * format. All amounts are in fen.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.icbc.api.IcbcResponse;
import com.icbc.api.PayRecordContent;
import com.icbc.api.request.MybankEnterpriseAccountMeahisbalqryRequestV1.MybankEnterpriseAccountMeahisbalqryRequestBizV1;
import com.icbc.api.request.MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestBizV1;
import com.icbc.api.request.MybankEnterpriseAccountQaccbalRequestV1.MybankEnterpriseAccountQaccbalRequestRdV1;
import com.icbc.api.request.MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestBizV2;
import com.icbc.api.request.MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2;
import com.icbc.api.request.MybankEnterprisePayQpayentRequestV1.MybankEnterprisePayQpayentRequestBizV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1;
import com.icbc.api.request.MybankEnterpriseTradeQhisdRequestV1.MybankEnterpriseTradeQhisdRequestBizV1;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1;
import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1;
import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1.MybankEnterpriseAccountMeahisbalqryResponseRdV1;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1.MybankEnterpriseAccountQaccbalResponseV1Rd;
import com.icbc.api.response.MybankEnterprisePayPayentResponseV2;
import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1;
import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1.MybankEnterprisePayQpayentResponseRdV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kd.ebg.egf.common.constant.PropertiesConstants;

public final class Gateway {
    private static final String QACCBAL = "mybank/enterprise/account/qaccbal/V1";
    private static final String QHISBAL = "mybank/enterprise/account/meahisbalqry/V1";
    private static final String QFACCTMEAS = "mybank/ospay/enterprise/capitalpool/moecacclimitqry/V1";
    private static final String QHISD = "mybank/enterprise/trade/qhisd/V1";
    private static final String PAYENT = "mybank/enterprise/pay/payent/V2";
    private static final String QPAYENT = "mybank/enterprise/pay/qpayent/V1";
    private static final String PAYPER = "mybank/enterprise/salary/financialoffice/mesfinstrsubmit/V1";
    private static final String QPAYPER = "mybank/enterprise/salary/financialoffice/mesfinstrqry/V1";
    private static final String GCOLDIS = "mybank/ospay/enterprise/capitalpool/moecfundtransubmit/V1";
    private static final String QGCOLDIS = "mybank/ospay/enterprise/capitalpool/moecfundtranqry/V1";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS");

    private static final Map<Integer, String> TEXTS = new HashMap<>();

    static {
        TEXTS.put(0, "成功");
        TEXTS.put(95001, "指令笔数与明细笔数不符");
        TEXTS.put(95002, "指令总金额与明细金额合计不符");
        TEXTS.put(95003, "付款账号不存在");
        TEXTS.put(95004, "资金池协议编号为空");
        TEXTS.put(95005, "账户可用余额不足");
        TEXTS.put(95006, "账号不存在");
        TEXTS.put(95010, "未找到该指令");
        TEXTS.put(95099, "服务不存在");
    }

    /** An account held by the gateway. */
    private static final class Account {
        final String accNo;
        final String currency;
        long balance;
        final List<Txn> txns = new ArrayList<>();

        Account(String accNo, String currency, long balance) {
            this.accNo = accNo;
            this.currency = currency;
            this.balance = balance;
        }
    }

    /** One posted transaction; exactly one of debit and credit is non-zero. */
    private static final class Txn {
        LocalDateTime time;
        long debit;
        long credit;
        long balanceAfter;
        String oppAccNo;
        String oppName;
        String oppBankName;
        String ref;
        String summary;
        String postScript;
        String remark;
        String onlySequence;
        String receiptInfo;
    }

    /** A payment record of PAYENT or PAYPER, whichever body it came from. */
    private static final class PayRecord {
        final PayRecordContent rd;
        final String busiId;
        final String remark;

        PayRecord(PayRecordContent rd, String busiId, String remark) {
            this.rd = rd;
            this.busiId = busiId;
            this.remark = remark;
        }
    }

    /** The outcome of one record of an instruction. */
    private static final class Outcome {
        final String iSeqNo;
        final String busiId;
        final String result;
        final String code;
        final String msg;

        Outcome(String iSeqNo, String busiId, int code) {
            this.iSeqNo = iSeqNo;
            this.busiId = busiId;
            this.result = code == 0 ? "7" : "6";
            this.code = String.valueOf(code);
            this.msg = code == 0 ? "交易成功" : TEXTS.get(code);
        }
    }

    /** An instruction as received: its overall return code, bank serial number and outcomes. */
    private static final class Instruction {
        final int code;
        String serialNo;
        final List<Outcome> outcomes = new ArrayList<>();

        Instruction(int code) {
            this.code = code;
        }
    }

    private final HttpServer server;
    private final int pageSize;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    // Keys are the submitting service's path plus "|" plus the fSeqNo or the bank serial number.
    private final Map<String, Instruction> byFSeqNo = new HashMap<>();
    private final Map<String, Instruction> bySerialNo = new HashMap<>();
    private long sequence;

    private Gateway(HttpServer server, int pageSize) {
        this.server = server;
        this.pageSize = pageSize;
    }

    /**
     * Starts a gateway on 127.0.0.1 (port 0 picks a free port) that pages details pageSize rows
     * at a time and holds the given accounts, each "ACCNO:CUR:OPENING" with the opening balance
     * in yuan.
     */
    public static Gateway start(int port, int pageSize, String... accounts) {
        HttpServer server;
        try {
            // Binds to the loopback address and serves plain HTTP, whereas the bank's real gateway
            // is a remote HTTPS service.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Gateway gateway = new Gateway(server, pageSize);
        for (String spec : accounts) {
            String[] parts = spec.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("account must be ACCNO:CUR:OPENING, got " + spec);
            }
            long opening = new BigDecimal(parts[2]).movePointRight(2).longValueExact();
            gateway.accounts.put(parts[0], new Account(parts[0], parts[1], opening));
        }
        server.createContext("/", gateway::handle);
        server.start();
        return gateway;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: PORT PAGESIZE ACCNO:CUR:OPENING ... The server thread keeps the JVM running
     * until it is killed.
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: Gateway PORT PAGESIZE ACCNO:CUR:OPENING ...");
            System.exit(2);
        }
        String[] specs = new String[args.length - 2];
        System.arraycopy(args, 2, specs, 0, specs.length);
        Gateway gateway = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), specs);
        System.out.println("gateway listening at " + gateway.baseUrl());
        synchronized (gateway) {
            for (Account acc : gateway.accounts.values()) {
                System.out.println("  " + acc.accNo + " " + acc.currency + " " + yuan(acc.balance));
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = readAll(exchange.getRequestBody());
            IcbcResponse response;
            synchronized (this) {
                // The body is parsed straight into the service's business object and no signature
                // on the request is checked, unlike the bank's real gateway, which rejects
                // requests whose signature does not verify.
                response = dispatch(path, body);
            }
            reply = JSON.toJSONString(response);
        } catch (RuntimeException | IOException e) {
            // A body the gateway cannot read is answered with HTTP 500, which the client raises.
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private IcbcResponse dispatch(String path, String body) throws IOException {
        switch (path) {
            case QACCBAL:
                return balances(JSON.parseObject(body, MybankEnterpriseAccountQaccbalRequestBizV1.class));
            case QHISBAL:
                return historyBalances(JSON.parseObject(body, MybankEnterpriseAccountMeahisbalqryRequestBizV1.class));
            case QFACCTMEAS:
                return depositBalance(JSON.parseObject(body, MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1.class));
            case QHISD:
                return details(JSON.parseObject(body, MybankEnterpriseTradeQhisdRequestBizV1.class));
            case PAYENT:
                return companyPay(JSON.parseObject(body, MybankEnterprisePayPayentRequestBizV2.class));
            case PAYPER:
                return salaryPay(JSON.parseObject(body, MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1.class));
            case QPAYENT:
                return companyQuery(JSON.parseObject(body, MybankEnterprisePayQpayentRequestBizV1.class));
            case QPAYPER:
                return salaryQuery(JSON.parseObject(body, MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1.class));
            case GCOLDIS:
                return allocate(JSON.parseObject(body, MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1.class));
            case QGCOLDIS:
                return allocationQuery(JSON.parseObject(body, MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1.class));
            default:
                return answer(new IcbcResponse(), 95099);
        }
    }

    // ---- queries of accounts ----

    private IcbcResponse balances(MybankEnterpriseAccountQaccbalRequestBizV1 biz) {
        List<MybankEnterpriseAccountQaccbalResponseV1Rd> rds = new ArrayList<>();
        if (biz.getRd() != null) {
            for (MybankEnterpriseAccountQaccbalRequestRdV1 asked : biz.getRd()) {
                MybankEnterpriseAccountQaccbalResponseV1Rd rd = new MybankEnterpriseAccountQaccbalResponseV1Rd();
                rd.setAccountNo(asked.getAccountNo());
                Account acc = accounts.get(asked.getAccountNo());
                if (acc == null) {
                    rd.setCurrency(asked.getCurrency());
                    rd.setiRetCode(95006);
                    rd.setiRetMsg(TEXTS.get(95006));
                } else {
                    rd.setCurrency(acc.currency);
                    rd.setBalance(BigDecimal.valueOf(acc.balance));
                    rd.setUsableBalance(BigDecimal.valueOf(acc.balance));
                    rd.setPoolAmt(BigDecimal.valueOf(acc.balance));
                    rd.setFrzAmt(BigDecimal.ZERO);
                    rd.setiRetCode(0);
                    rd.setiRetMsg("查询成功");
                }
                rds.add(rd);
            }
        }
        MybankEnterpriseAccountQaccbalResponseV1 response = answer(new MybankEnterpriseAccountQaccbalResponseV1(), 0);
        response.setRd(rds);
        return response;
    }

    private IcbcResponse historyBalances(MybankEnterpriseAccountMeahisbalqryRequestBizV1 biz) {
        MybankEnterpriseAccountMeahisbalqryResponseV1 response = new MybankEnterpriseAccountMeahisbalqryResponseV1();
        Account acc = accounts.get(biz.getAccountNo());
        if (acc == null) {
            return answer(response, 95006);
        }
        LocalDate end = LocalDate.parse(biz.getEndDate(), DAY);
        if (end.isAfter(LocalDate.now())) {
            end = LocalDate.now();
        }
        List<MybankEnterpriseAccountMeahisbalqryResponseRdV1> rds = new ArrayList<>();
        for (LocalDate day = LocalDate.parse(biz.getBeginDate(), DAY); !day.isAfter(end); day = day.plusDays(1)) {
            // The closing balance of a day is today's balance less everything posted after it.
            long closing = acc.balance;
            for (Txn txn : acc.txns) {
                if (txn.time.toLocalDate().isAfter(day)) {
                    closing -= txn.credit - txn.debit;
                }
            }
            MybankEnterpriseAccountMeahisbalqryResponseRdV1 rd = new MybankEnterpriseAccountMeahisbalqryResponseRdV1();
            rd.setDate(day.toString());
            rd.setAmount(closing);
            rd.setPoolAmt(closing);
            rds.add(rd);
        }
        answer(response, 0).setRd(rds);
        return response;
    }

    private IcbcResponse depositBalance(MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1 biz) {
        MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1 response = new MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1();
        Account acc = accounts.get(biz.getAccountNo());
        if (acc == null) {
            return answer(response, 95006);
        }
        answer(response, 0).setAvailableBanlance(acc.balance);
        return response;
    }

    private IcbcResponse details(MybankEnterpriseTradeQhisdRequestBizV1 biz) {
        MybankEnterpriseTradeQhisdResponseV1 response = new MybankEnterpriseTradeQhisdResponseV1();
        Account acc = accounts.get(biz.getAccountNo());
        if (acc == null) {
            return answer(response, 95006);
        }
        LocalDate begin = LocalDate.parse(biz.getBeginDate(), DAY);
        LocalDate end = LocalDate.parse(biz.getEndDate(), DAY);
        List<Txn> rows = new ArrayList<>();
        for (Txn txn : acc.txns) {
            LocalDate day = txn.time.toLocalDate();
            if (!day.isBefore(begin) && !day.isAfter(end)) {
                rows.add(txn);
            }
        }
        // The page tag is the index of the first row of the page; empty asks for the first page.
        String tag = biz.getNextTag();
        int from = tag == null || tag.trim().isEmpty() ? 0 : Integer.parseInt(tag.trim());
        int to = Math.min(rows.size(), from + pageSize);
        List<MybankEnterpriseTradeQhisdResponseRdV1> rds = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Txn txn = rows.get(i);
            MybankEnterpriseTradeQhisdResponseRdV1 rd = new MybankEnterpriseTradeQhisdResponseRdV1();
            rd.setBusiDate(txn.time.format(DAY));
            rd.setBusiTime(txn.time.format(TIME));
            rd.setTime(txn.time.format(STAMP));
            rd.setThCurrency(acc.currency);
            rd.setRecipAccountNo(txn.oppAccNo);
            rd.setRecipName(txn.oppName);
            rd.setRecipBkName(txn.oppBankName);
            rd.setSummary(txn.summary);
            rd.setRemark(txn.remark);
            rd.setPostScript(txn.postScript);
            rd.setOnlySequence(txn.onlySequence);
            rd.setRef(txn.ref);
            rd.setReceiptInfo(txn.receiptInfo);
            rd.setUpDtranf(txn.debit > 0 ? "1" : "2");
            rd.setCreditAmount(txn.credit);
            rd.setDebitAmount(txn.debit);
            rd.setBalance(txn.balanceAfter);
            rds.add(rd);
        }
        answer(response, 0).setRd(rds);
        response.setAccountNo(acc.accNo);
        response.setNextTag(to < rows.size() ? String.valueOf(to) : "");
        return response;
    }

    // ---- payments ----

    private IcbcResponse companyPay(MybankEnterprisePayPayentRequestBizV2 biz) {
        List<PayRecord> records = new ArrayList<>();
        if (biz.getRd() != null) {
            for (MybankEnterprisePayPayentRequestRdV2 rd : biz.getRd()) {
                records.add(new PayRecord(rd, rd.getUniBusiId(), null));
            }
        }
        Instruction ins = payBatch(PAYENT, biz.getfSeqNo(), biz.getInstrCount(), biz.getTotalAmount(), records);
        MybankEnterprisePayPayentResponseV2 response = answer(new MybankEnterprisePayPayentResponseV2(), ins.code);
        if (ins.code == 0) {
            response.setSerialNo(ins.serialNo);
            response.setResult("0");
        }
        return response;
    }

    private IcbcResponse salaryPay(MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 biz) throws IOException {
        List<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1> rds = biz.getRd();
        if ("1".equals(biz.getZipFlag())) {
            // Zipped body: the records are the Base64 text of the GZIP of their JSON array.
            byte[] zipped = Base64.getDecoder().decode(biz.getZipContent());
            String json = readAll(new GZIPInputStream(new ByteArrayInputStream(zipped)));
            rds = JSON.parseArray(json, MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1.class);
        }
        List<PayRecord> records = new ArrayList<>();
        if (rds != null) {
            for (MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1 rd : rds) {
                records.add(new PayRecord(rd, rd.getErpSerialNo(), rd.getPurpose()));
            }
        }
        Instruction ins = payBatch(PAYPER, biz.getfSeqNo(), biz.getInstrCount(), biz.getTotalAmount(), records);
        MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1 response = answer(new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1(), ins.code);
        if (ins.code == 0) {
            response.setSerialNo(ins.serialNo);
            response.setResult("0");
        }
        return response;
    }

    /**
     * Checks the batch as a whole, then carries out its records in order; a rejected batch fails
     * every record with the rejection code. Either way the instruction is remembered.
     */
    private Instruction payBatch(String kind, String fSeqNo, int instrCount, long totalAmount, List<PayRecord> records) {
        long sum = 0;
        boolean payersHeld = true;
        for (PayRecord p : records) {
            sum += p.rd.getAmount();
            payersHeld &= accounts.containsKey(p.rd.getPayerAccount());
        }
        int code = 0;
        if (records.size() != instrCount) {
            code = 95001;
        } else if (sum != totalAmount) {
            code = 95002;
        } else if (!payersHeld) {
            code = 95003;
        }
        Instruction ins = new Instruction(code);
        for (PayRecord p : records) {
            int recordCode = code == 0 ? transfer(p) : code;
            ins.outcomes.add(new Outcome(p.rd.getiSeqNo(), p.busiId, recordCode));
        }
        if (code == 0) {
            ins.serialNo = nextNumber("S");
        }
        remember(kind, fSeqNo, ins);
        return ins;
    }

    /** Moves one record's amount; returns 0 or the failure code. */
    private int transfer(PayRecord p) {
        PayRecordContent rd = p.rd;
        Account payer = accounts.get(rd.getPayerAccount());
        if (payer.balance < rd.getAmount()) {
            return 95005;
        }
        Txn out = post(payer, rd.getAmount(), true, rd.getPayeeAccount(), rd.getPayeeCnname(), rd.getPayeeBankName());
        Account payee = accounts.get(rd.getPayeeAccount());
        Txn in = payee == null ? null : post(payee, rd.getAmount(), false, rd.getPayerAccount(), rd.getPayerCnname(), null);
        for (Txn txn : new Txn[] {out, in}) {
            if (txn != null) {
                txn.ref = rd.getRefNo();
                txn.summary = rd.getSummary();
                txn.postScript = rd.getPostScript();
                txn.remark = p.remark;
            }
        }
        return 0;
    }

    private IcbcResponse allocate(MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1 biz) {
        // Type "2" collects from the member into the main account; "4" sends from main to member.
        boolean collect = "2".equals(biz.getAllocateType());
        String from = collect ? biz.getMemberAccountNo() : biz.getAccountNo();
        String to = collect ? biz.getAccountNo() : biz.getMemberAccountNo();
        long amount = biz.getAllocateAmount();
        int code = 0;
        if (biz.getProtocolNo() == null || biz.getProtocolNo().isEmpty()) {
            code = 95004;
        } else if (!accounts.containsKey(from) || !accounts.containsKey(to)) {
            code = 95003;
        } else if (accounts.get(from).balance < amount) {
            code = 95005;
        } else {
            String receipt = "<业务种类>" + PropertiesConstants.getValue(collect ? "COLLECTION" : "DOWN") + "</业务种类>";
            Txn out = post(accounts.get(from), amount, true, to, null, null);
            Txn in = post(accounts.get(to), amount, false, from, null, null);
            out.receiptInfo = receipt;
            in.receiptInfo = receipt;
            out.summary = "资金划拨";
            in.summary = "资金划拨";
        }
        Instruction ins = new Instruction(code);
        ins.outcomes.add(new Outcome(null, null, code));
        remember(GCOLDIS, biz.getfSeqNo(), ins);
        return answer(new MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1(), code);
    }

    // ---- status queries ----

    private IcbcResponse companyQuery(MybankEnterprisePayQpayentRequestBizV1 biz) {
        MybankEnterprisePayQpayentResponseV1 response = new MybankEnterprisePayQpayentResponseV1();
        Instruction ins = find(PAYENT, biz.getQrySerialNo(), biz.getQryfSeqno());
        if (ins == null) {
            return answer(response, 95010);
        }
        List<MybankEnterprisePayQpayentResponseRdV1> rds = new ArrayList<>();
        for (Outcome o : ins.outcomes) {
            MybankEnterprisePayQpayentResponseRdV1 rd = new MybankEnterprisePayQpayentResponseRdV1();
            rd.setiSeqNo(o.iSeqNo);
            rd.setUniBusiId(o.busiId);
            rd.setResult(o.result);
            rd.setiRetCode(o.code);
            rd.setiRetMsg(o.msg);
            rds.add(rd);
        }
        answer(response, 0).setRd(rds);
        return response;
    }

    private IcbcResponse salaryQuery(MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1 biz) {
        MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1 response = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1();
        Instruction ins = find(PAYPER, biz.getQrySerialNo(), biz.getQryFSeqNo());
        if (ins == null) {
            return answer(response, 95010);
        }
        List<MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1> rds = new ArrayList<>();
        for (Outcome o : ins.outcomes) {
            MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1 rd = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1();
            rd.setiSeqNo(o.iSeqNo);
            rd.setErpSerialNo(o.busiId);
            rd.setResult(o.result);
            rd.setiRetCode(o.code);
            rd.setiRetMsg(o.msg);
            rds.add(rd);
        }
        answer(response, 0).setRd(rds);
        return response;
    }

    private IcbcResponse allocationQuery(MybankOspayEnterpriseCapitalpoolMoecfundtranqryRequestBizV1 biz) {
        MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1 response = new MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1();
        Instruction ins = find(GCOLDIS, null, biz.getQryfSeqNo());
        if (ins == null) {
            return answer(response, 95010);
        }
        Outcome o = ins.outcomes.get(0);
        answer(response, 0).setResult(o.result);
        response.setiRetCode(o.code);
        response.setiRetMsg(o.msg);
        return response;
    }

    // ---- helpers ----

    private void remember(String kind, String fSeqNo, Instruction ins) {
        byFSeqNo.put(kind + "|" + fSeqNo, ins);
        if (ins.serialNo != null) {
            bySerialNo.put(kind + "|" + ins.serialNo, ins);
        }
    }

    /** Looks an instruction up by bank serial number when one is given, else by its fSeqNo. */
    private Instruction find(String kind, String serialNo, String fSeqNo) {
        if (serialNo != null && !serialNo.isEmpty()) {
            return bySerialNo.get(kind + "|" + serialNo);
        }
        return byFSeqNo.get(kind + "|" + fSeqNo);
    }

    /** Posts a debit or credit to the account and returns the transaction for its texts. */
    private Txn post(Account acc, long amount, boolean debit, String oppAccNo, String oppName, String oppBankName) {
        acc.balance += debit ? -amount : amount;
        Txn txn = new Txn();
        txn.time = LocalDateTime.now();
        txn.debit = debit ? amount : 0;
        txn.credit = debit ? 0 : amount;
        txn.balanceAfter = acc.balance;
        txn.oppAccNo = oppAccNo;
        txn.oppName = oppName;
        txn.oppBankName = oppBankName;
        txn.onlySequence = nextNumber("T");
        acc.txns.add(txn);
        return txn;
    }

    /** A new number, unique within this gateway: prefix, today's date and a running count. */
    private String nextNumber(String prefix) {
        return prefix + LocalDate.now().format(DAY) + String.format("%08d", ++sequence);
    }

    private static <R extends IcbcResponse> R answer(R response, int code) {
        response.setReturnCode(code);
        response.setReturnMsg(TEXTS.get(code));
        return response;
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).toPlainString();
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream source = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = source.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Declares the ICBC OPA bank's configurable parameters as static PropertyConfigItem definitions
 * and exposes typed static accessors that the rest of the bank code reads at run time. Each item
 * is built once through the fluent builder with a key, multilingual name and description lines,
 * allowed source values and defaults. Items marked isAccNo are read per account through
 * getCurrentValueWithObjectID, and the others through getCurrentValue. getAllPropertyConfigItems
 * merges these items with the inherited base items and then attaches the account-type choices and
 * their description. The accessors compare against fixed literals, so they work only while those
 * literals match the sourceValues strings declared here.
 */
package kd.ebg.aqap.banks.icbc.opa;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfigType;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.ShowByFieldAndVal;

/**
 * 工银OPA 参数配置
 *
 */
public class BankBusinessConfig extends BankPropertyConfig {

    /**
     * Fixed version identifier returned for this bank's configuration.
     */
    @Override
    public String getBankVersionID() {
        return "ICBC_OPA";
    }

    /**
     * Salary interface selector offering a single option, PAYPER, which is also the default;
     * mustInput requires a value, so under this definition the choice can only be PAYPER.
     */
    private static final PropertyConfigItem ICBC_OPA_SALARY_SELECT = PropertyConfigItem.builder()
            .key("SALARY_SELECT")
            .mlName(new MultiLangEnumBridge("关联接口", "BankBusinessConfig_0", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("已对接的代发业务接口:", "BankBusinessConfig_1", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("1)代发工资交易指令(PAYPER);", "BankBusinessConfig_11", "ebg-aqap-banks-icbc-opa")))
            .sourceNames(Lists.newArrayList("PAYPER"))
            .sourceValues(Lists.newArrayList("PAYPER"))
            .defaultValues(Lists.newArrayList("PAYPER"))
            .mustInput(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * Same-bank salary flag, read-only and hidden, defaulting to the inherited defaultTrue;
     * display names come from mlTrueFalseCN and stored values from trueFalseEN, which are paired
     * by position.
     */
    private static final PropertyConfigItem ICBC_OPA_SALARY_SAME_BANK = PropertyConfigItem.builder()
            .key("SALARY_SAME_BANK")
            .mlName(new MultiLangEnumBridge("是否支持同行代发工资", "BankBusinessConfig_3", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("是否支持同行代发工资:", "BankBusinessConfig_4", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("1)是;", "BankBusinessConfig_12", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("2)否;", "BankBusinessConfig_13", "ebg-aqap-banks-icbc-opa")))
            .mlSourceNames(mlTrueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultTrue)
            .readonly(true)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * Cross-bank counterpart of the flag above, built the same way except for its key and texts,
     * so both flags show and behave alike.
     */
    private static final PropertyConfigItem ICBC_OPA_SALARY_OTHER_BANK = PropertyConfigItem.builder()
            .key("SALARY_OTHER_BANK")
            .mlName(new MultiLangEnumBridge("是否支持跨行代发工资","BankBusinessConfig_7","ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("是否支持跨行代发工资:","BankBusinessConfig_8","ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("1)是;","BankBusinessConfig_12","ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("2)否;","BankBusinessConfig_13","ebg-aqap-banks-icbc-opa")))
            .mlSourceNames(mlTrueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultTrue)
            .readonly(true)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * Returns the stored postscript/summary rule code ("1", "2" or "3", default "3") from
     * POSTSCRIPT_OR_PURPOSE. That field is declared further down, which is legal because it is
     * read inside a method body, and that body runs only when called, after static initialisation
     * has assigned the field.
     */
    public static String popResult() {
        return POSTSCRIPT_OR_PURPOSE.getCurrentValue();
    }


    /**
     * Visible, read-only per-batch count whose only option and default is "200"; getBatchSize does
     * not read this item.
     */
    private static final PropertyConfigItem ICBC_OPA_SALARY_BATCH_SIZE = PropertyConfigItem.builder()
            .key("SALARY_BATCH_SIZE")
            .mlName(new MultiLangEnumBridge("每批笔数", "BankBusinessConfig_9", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("代发接口每个批次支持的笔数。", "BankBusinessConfig_10", "ebg-aqap-banks-icbc-opa")))
            .sourceNames(Lists.newArrayList("200"))
            .sourceValues(Lists.newArrayList("200"))
            .defaultValues(Lists.newArrayList("200"))
            .readonly(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .isHide(false)
            .build();

    /**
     * Editable batch limit for PAYPER, stored as an integer with declared bounds of 200 and 5000
     * and a default of 200; this is the item getBatchSize reads.
     */
    private static final PropertyConfigItem BATCH_PAY_SIZE = PropertyConfigItem.builder()
            .key("batch_pay_size")
            .mlName(new MultiLangEnumBridge("代发付款笔数上限", "BankBusinessConfig_18", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("代发接口PAYPER一批最大笔数，默认200，调整前建议与银行确认", "BankBusinessConfig_19", "ebg-aqap-banks-icbc-opa"))
            )
            .defaultValues(Lists.newArrayList("200"))
            .set2Integer()
            .mustInput(true)
            .set2MaxValueNum(5000)
            .set2MinValueNum(200)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * Returns the current limit as an int, for example 200 when the default is left in place.
     */
    public static int getBatchSize() {
        return BATCH_PAY_SIZE.getCurrentValueAsInt();
    }

    /**
     * Chooses whether detail queries write a timestamp into the business reference number: stored
     * value "empty" (the default) or "time", matched by position to the two display names.
     */
    private static final PropertyConfigItem ICBC_OPA_IS_NEED_TIME = PropertyConfigItem.builder()
            .key("ICBC_OPA_IS_NEED_TIME")
            .mlName(new MultiLangEnumBridge("业务参考号取值", "BankBusinessConfig_208", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("明细查询时是否将时间戳回写入业务参考号", "BankBusinessConfig_211", "ebg-aqap-banks-icbc-opa")))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("空", "BankBusinessConfig_209", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("时间戳", "BankBusinessConfig_210", "ebg-aqap-banks-icbc-opa")))
            .sourceValues(Lists.newArrayList("empty", "time"))
            .defaultValues(Lists.newArrayList("empty"))
            .type(BankPropertyConfigType.BAL_DETAIL_PARAM.getName())
            .build();

    /**
     * Returns a boxed Boolean that is never null: it is true only for the exact value "time". The
     * default "empty" or a null value gives false, because equals is called on the literal and so
     * cannot throw.
     */
    public static Boolean isNeedTime() {
        String currentValue = ICBC_OPA_IS_NEED_TIME.getCurrentValue();
        return "time".equals(currentValue);
    }

    /**
     * Postscript/summary assignment rule, built by the inherited buildPOP from the description
     * lines, three display names, the values "1", "2" and "3" paired with those names by position,
     * and the default "3" (summary only). Its description says it affects both the PAYENT and
     * PAYPER payment interfaces.
     */
    private static final PropertyConfigItem POSTSCRIPT_OR_PURPOSE = buildPOP(Lists.newArrayList(
            new MultiLangEnumBridge("付款时附言/摘要赋值规则：", "BankBusinessConfig_200", "ebg-aqap-banks-icbc-opa"),
            new MultiLangEnumBridge("1.赋值给附言及摘要；", "BankBusinessConfig_201", "ebg-aqap-banks-icbc-opa"),
            new MultiLangEnumBridge("2.只赋值给附言（PostScript）；", "BankBusinessConfig_202", "ebg-aqap-banks-icbc-opa"),
            new MultiLangEnumBridge("3.只赋值给摘要（Summary），默认选项；", "BankBusinessConfig_203", "ebg-aqap-banks-icbc-opa"),
            new MultiLangEnumBridge("付款请求银行时，单据上的转账附言字段值，赋值给银行付款单据报文内的附言/摘要字段的赋值规则；此配置影响付款接口有：付款指令接口PAYENT与PAYPER。", "BankBusinessConfig_204", "ebg-aqap-banks-icbc-opa")),
            Lists.newArrayList(
                    new MultiLangEnumBridge("赋值给附言及摘要", "BankBusinessConfig_205", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("只赋值给附言（PostScript）", "BankBusinessConfig_206", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("只赋值给摘要（summary）", "BankBusinessConfig_207", "ebg-aqap-banks-icbc-opa")),
            Lists.newArrayList("1", "2", "3"),
            Lists.newArrayList("3"));

    /**
     * Per-account switch for the extra deposited-balance query, stored through falseTrueEN with
     * defaultFalse as the default. An account that is not configured therefore keeps the switch
     * off.
     */
    private static final PropertyConfigItem QueryDepositBalance = PropertyConfigItem.builder()
            .key("QueryDepositBalance")
            .mlName(new MultiLangEnumBridge("是否需要查询上存余额","BankBusinessConfig_56","ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                            new MultiLangEnumBridge("是否需要查询上存余额", "BankBusinessConfig_56", "ebg-aqap-banks-icbc-opa"),
                            new MultiLangEnumBridge("1）是", "BankBusinessConfig_75", "ebg-aqap-banks-icbc-opa"),
                            new MultiLangEnumBridge("2）否，默认选项", "BankBusinessConfig_76", "ebg-aqap-banks-icbc-opa"),
                            new MultiLangEnumBridge("当开启查询上存余额，则该账户查询余额时，额外增加上存余额查询。" +
                                    "上存余额查询接口根据银行参数配置内的“上存余额查询接口”选择决定。" +
                                    "", "BankBusinessConfig_77", "ebg-aqap-banks-icbc-opa")
                    )
            )
            .mlSourceNames(mlFalseTrueCN)
            .sourceValues(falseTrueEN)
            .defaultValues(defaultFalse)
            .isAccNo(true)
            .mustInput(true)
            .build();

    /**
     * Per-account choice of deposited-balance interface, either "QACCBAL" (the default) or
     * "QFACCTMEAS". showByFieldAndVal ties it to QueryDepositBalance having the value "true", so
     * it is offered only when that switch is on.
     */
    private static final PropertyConfigItem QueryDepositBalanceInterface = PropertyConfigItem.builder()
            .key("QueryDepositBalanceInterface")
            .mlName(new MultiLangEnumBridge("上存余额查询接口选择","BankBusinessConfig_78","ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                            new MultiLangEnumBridge(
                                    "上存余额查询接口选择：适用于账户附加属性内选择开启账户上存余额。 " +
                                            "1）账户余额查询。默认方式，使用该方式会在余额查询时，获取可用余额为上存余额。 " +
                                            "2）全球现金管理新流动性产品账户额度，使用该方式会在余额查询时，单独查询该接口获取该接口内的可用余额为上存余额。",
                                    "BankBusinessConfig_79", "ebg-aqap-banks-icbc-opa")
                    )
            )
            .mlSourceNames(Lists.newArrayList(
                            new MultiLangEnumBridge("1）账户余额查询；", "BankBusinessConfig_80", "ebg-aqap-banks-icbc-opa"),
                            new MultiLangEnumBridge("2）全球现金管理新流动性产品账户额度；", "BankBusinessConfig_81", "ebg-aqap-banks-icbc-opa")
                    )
            )
            .sourceValues(Lists.newArrayList("QACCBAL", "QFACCTMEAS"))
            .defaultValues(Lists.newArrayList("QACCBAL"))
            .isAccNo(true)
            .mustInput(true)
            .showByFieldAndVal(new ShowByFieldAndVal("QueryDepositBalance", "true"))
            .build();

    /**
     * Looks up the switch for the given account and returns true only for the exact string "true";
     * any other value, including null, gives false.
     */
    public static boolean queryDepositBalance(String accNo){
        return "true".equals(QueryDepositBalance.getCurrentValueWithObjectID(accNo));
    }

    /**
     * True only when the account's chosen interface is "QFACCTMEAS"; the default "QACCBAL" or a
     * missing value gives false. This does not consult queryDepositBalance, so callers that need
     * both conditions must test that switch separately.
     */
    public static boolean isChooseDepositInterface(String accNo){
        return "QFACCTMEAS".equals(QueryDepositBalanceInterface.getCurrentValueWithObjectID(accNo));
    }


    /**
     * Per-account choice of partial recourse waiver for bill discounting, default false. Its
     * description asks that it be changed only after agreement with the bank.
     */
    private static final PropertyConfigItem NOTE_DISCOUNT_CHOOSE = PropertyConfigItem.builder()
            .key("NOTE_DISCOUNT_CHOOSE")
            .mlName(new MultiLangEnumBridge("是否部分放弃追索权贴现", "BankBusinessConfig_70", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("是否部分放弃追索权贴现。", "BankBusinessConfig_71", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("适用于票据贴现申请时，银行是否放弃贴现追索权。该参数需要与银行沟通协议后配置。", "BankBusinessConfig_72", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("默认为否，即贴现申请时银行不放弃追索权。", "BankBusinessConfig_73", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("请谨慎修改该参数。", "BankBusinessConfig_74", "ebg-aqap-banks-icbc-opa")))
            .mlSourceNames(mlFalseTrueCN)
            .sourceValues(falseTrueEN)
            .defaultValues(defaultFalse)
            .isAccNo(true)
            .mustInput(true)
            .build();


    /**
     * Per-account SWIFT/BIC code, entered as free text with no source values or default. Its
     * description says it fills PayerBankBic in GLOBALPAY.
     */
    public static final PropertyConfigItem ICBC_OPA_BIC_CODE = PropertyConfigItem.builder()
            .key("ICBC_OPA_BIC_CODE")
            .mlName(new MultiLangEnumBridge("SWIFT CODE", "BankBusinessConfig_16", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                            new MultiLangEnumBridge("SWFIT Code（银行国际代码）：跨境支付/境内外币业务使用，通常由8或11位数字和字母组成。", "BankBusinessConfig_17", "ebg-aqap-banks-icbc-opa"),
                            new MultiLangEnumBridge("此配置使用付款接口及字段有：GLOBALPAY（全球集中付款）接口PayerBankBic（付款人开户行BIC码）。", "BankBusinessConfig_199", "ebg-aqap-banks-icbc-opa")
                    )
            )
            .isAccNo(true)
            .build();
    /**
     * Returns the value stored for that account as is; no length or format check is made here.
     */
    public static String getBicCode(String accNo) {
        return ICBC_OPA_BIC_CODE.getCurrentValueWithObjectID(accNo);
    }


    /**
     * Compares the account's type with "cashPool", ignoring case, which is the value registered
     * for the cash-pool option in getAllPropertyConfigItems. "CASHPOOL" therefore also matches,
     * while "normal" or a missing type gives false.
     */
    public static boolean isCashPool(String accNo) {
        return "cashPool".equalsIgnoreCase(getAccNoType(accNo));
    }

    /**
     * Per-account cash-pool protocol number, free text with no default; its description says the
     * GCOLDIS allocation submission uses it.
     */
    public static final PropertyConfigItem ICBC_OPA_GCOLDIS_PROTOCOL_NO = PropertyConfigItem.builder()
            .key("icbc_opa_gcoldis_protocol_no")
            .mlName(new MultiLangEnumBridge("资金池协议编号", "BankBusinessConfig_300", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("资金池协议编号，划拨类业务使用。", "BankBusinessConfig_301", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：GCOLDIS资金调拨提交（protocol_no资金池协议编号）。", "BankBusinessConfig_302", "ebg-aqap-banks-icbc-opa")
            ))
            .isAccNo(true)
            .build();

    /**
     * Returns the account's protocol number exactly as stored, with no check or fallback.
     */
    public static String getProtocolNo(String accNo) {
        return ICBC_OPA_GCOLDIS_PROTOCOL_NO.getCurrentValueWithObjectID(accNo);
    }

    /**
     * Flag for whether allocations go through ordinary payment (PAYENT) instead of GCOLDIS,
     * defaulting to defaultTrue and declared without isAccNo. Unlike the other boolean items it
     * uses plain sourceNames(trueFalseCN) rather than multilingual names.
     */
    public static final PropertyConfigItem ICBC_OPA_GCOLDIS_OR_PAYENT = PropertyConfigItem.builder()
            .key("icbc_opa_gcoldis_or_payent")
            .mlName(new MultiLangEnumBridge("划拨是否需要走普通支付", "BankBusinessConfig_303", "ebg-aqap-banks-icbc-opa"))
            .mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("划拨是否需要走普通支付(PAYENT)，选择为否则使用（GCOLDIS资金划拨提交）。", "BankBusinessConfig_304", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("1)是 ：划拨走普通支付，默认方式；", "BankBusinessConfig_305", "ebg-aqap-banks-icbc-opa"),
                    new MultiLangEnumBridge("2)否 ：划拨不走普通支付。", "BankBusinessConfig_306", "ebg-aqap-banks-icbc-opa")
            ))
            .sourceNames(trueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultTrue)
            .type(BankPropertyConfigType.ALLOCATION_PAY_PARAM.getName())
            .build();

    /**
     * Builds the full item list in three steps: inherited items first, then this bank's items,
     * then the account-type options and description applied to the combined list.
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // Starts from the base class's additional items, chosen by the five flags passed here in
        // this order.
        List<PropertyConfigItem> allPropertyConfigItems = getBankAddtionalPropertyConfigItems(true, false, false, true, true);
        // Items are appended in the order listed here.
        List<PropertyConfigItem> propertyConfigItems = Lists.newArrayList(
                ICBC_OPA_SALARY_SELECT,
                ICBC_OPA_SALARY_SAME_BANK,
                ICBC_OPA_SALARY_OTHER_BANK,
                POSTSCRIPT_OR_PURPOSE,ICBC_OPA_BIC_CODE,
                BATCH_PAY_SIZE, ICBC_OPA_IS_NEED_TIME,
                QueryDepositBalance, ICBC_OPA_GCOLDIS_PROTOCOL_NO, ICBC_OPA_GCOLDIS_OR_PAYENT,
                NOTE_DISCOUNT_CHOOSE, QueryDepositBalanceInterface);
        // Appending after the base items keeps the inherited items first in the returned list.
        allPropertyConfigItems.addAll(propertyConfigItems);


        // Pairs the two display names with "normal" and "cashPool" by position, so the ordinary
        // name maps to normal and the cash-pool name to cashPool. isCashPool works only while
        // "cashPool" keeps this spelling, apart from case.
        specialAccNoTypeMl(allPropertyConfigItems, Lists.newArrayList(new MultiLangEnumBridge("普通类", "BankBusinessConfig_15", "ebg-aqap-banks-icbc-opa"),
                        new MultiLangEnumBridge("资金池类", "BankBusinessConfig_14", "ebg-aqap-banks-icbc-opa")),
                Lists.newArrayList("normal","cashPool"));

        // Attaches the account-type explanation to the combined list. Per its text, cash-pool
        // accounts take pool_amt as the available balance when querying with QACCBAL.
        setAccTypeDesc(allPropertyConfigItems,
                Lists.newArrayList(new MultiLangEnumBridge("账户类别：账户切换后对业务的处理差异如下", "AccountTypeTips_0", "ebg-aqap-banks-icbc-opa"),
                        new MultiLangEnumBridge("1）普通类：普通账户类型，使用标准接口完成业务处理。", "AccountTypeTips_1", "ebg-aqap-banks-icbc-opa"),
                        new MultiLangEnumBridge("2）资金池类：资金池类账户，使用QACCBAL查询余额时，对可用余额的取值切换为pool_amt。", "AccountTypeTips_2", "ebg-aqap-banks-icbc-opa"),
                        new MultiLangEnumBridge("注：如需更改账户类型，账户类型同步需要从“账户管理”模块变更。", "AccountTypeTips_3", "ebg-aqap-banks-icbc-opa"),
                        new MultiLangEnumBridge("业务接口可以查看银行接口支持列表。", "AccountTypeTips_4", "ebg-aqap-banks-icbc-opa")));
        // Returns the same list object that was built and changed above.
        return allPropertyConfigItems;
    }
}

/*
 * Stand-in for the host platform's base of a bank's settings: shared value lists for yes/no
 * settings, the postscript/purpose rule item and the per-account account-type item.
 */
package kd.ebg.aqap.common.framework.properties;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public abstract class BankPropertyConfig {

    private static final String SYSTEM = "ebg-aqap-common";

    protected static final List<String> trueFalseCN = ImmutableList.of("是", "否");
    protected static final List<MultiLangEnumBridge> mlTrueFalseCN = ImmutableList.of(
            new MultiLangEnumBridge("是", "BankPropertyConfig_0", SYSTEM),
            new MultiLangEnumBridge("否", "BankPropertyConfig_1", SYSTEM));
    protected static final List<String> trueFalseEN = ImmutableList.of("true", "false");
    protected static final List<String> defaultTrue = ImmutableList.of("true");
    protected static final List<MultiLangEnumBridge> mlFalseTrueCN = ImmutableList.of(
            new MultiLangEnumBridge("否", "BankPropertyConfig_1", SYSTEM),
            new MultiLangEnumBridge("是", "BankPropertyConfig_0", SYSTEM));
    protected static final List<String> falseTrueEN = ImmutableList.of("false", "true");
    protected static final List<String> defaultFalse = ImmutableList.of("false");

    private static final String ACC_NO_TYPE_KEY = "accNoType";

    // Per-account type, "normal" unless set; the bank names its choices with specialAccNoTypeMl.
    private static final PropertyConfigItem ACC_NO_TYPE = PropertyConfigItem.builder()
            .key(ACC_NO_TYPE_KEY)
            .mlName(new MultiLangEnumBridge("账户类别", "BankPropertyConfig_2", SYSTEM))
            .mlSourceNames(ImmutableList.of(new MultiLangEnumBridge("普通类", "BankPropertyConfig_3", SYSTEM)))
            .sourceValues(ImmutableList.of("normal"))
            .defaultValues(ImmutableList.of("normal"))
            .isAccNo(true)
            .mustInput(true)
            .build();

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /**
     * The postscript/purpose rule item (key "postscript_or_purpose") with the given description,
     * choices and defaults.
     */
    public static PropertyConfigItem buildPOP(List<MultiLangEnumBridge> desc, List<MultiLangEnumBridge> names,
                                              List<String> values, List<String> defaults) {
        return PropertyConfigItem.builder()
                .key("postscript_or_purpose")
                .mlName(new MultiLangEnumBridge("附言/摘要赋值规则", "BankPropertyConfig_4", SYSTEM))
                .mlDesc(desc)
                .mlSourceNames(names)
                .sourceValues(values)
                .defaultValues(defaults)
                .mustInput(true)
                .build();
    }

    /**
     * A new list holding the account-type item; the flags select no other items here.
     */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean flag1, boolean flag2, boolean flag3,
                                                                        boolean flag4, boolean flag5) {
        List<PropertyConfigItem> items = new ArrayList<>();
        items.add(ACC_NO_TYPE);
        return items;
    }

    /**
     * Sets the choices of the account-type item found in the list.
     */
    public void specialAccNoTypeMl(List<PropertyConfigItem> items, List<MultiLangEnumBridge> names,
                                   List<String> values) {
        for (PropertyConfigItem item : items) {
            if (ACC_NO_TYPE_KEY.equals(item.getKey())) {
                item.setMlSourceNames(names);
                item.setSourceValues(values);
            }
        }
    }

    /**
     * Sets the description of the account-type item found in the list.
     */
    public void setAccTypeDesc(List<PropertyConfigItem> items, List<MultiLangEnumBridge> desc) {
        for (PropertyConfigItem item : items) {
            if (ACC_NO_TYPE_KEY.equals(item.getKey())) {
                item.setMlDesc(desc);
            }
        }
    }

    /**
     * The account's type, "normal" when none is stored.
     */
    public static String getAccNoType(String accNo) {
        return ACC_NO_TYPE.getCurrentValueWithObjectID(accNo);
    }
}

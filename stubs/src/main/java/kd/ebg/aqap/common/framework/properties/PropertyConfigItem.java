/*
 * Stand-in for the host platform's bank setting: its definition (key, texts, allowed values,
 * defaults, input rules) and its current value, read from HostStore with the first default value
 * as fallback. A per-account setting (isAccNo) is read for one account number.
 */
package kd.ebg.aqap.common.framework.properties;

import java.util.List;

import kd.ebg.egf.common.context.HostStore;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.ShowByFieldAndVal;

public class PropertyConfigItem {

    private String key;
    private MultiLangEnumBridge mlName;
    private List<MultiLangEnumBridge> mlDesc;
    private List<String> sourceNames;
    private List<MultiLangEnumBridge> mlSourceNames;
    private List<String> sourceValues;
    private List<String> defaultValues;
    private boolean mustInput;
    private boolean readonly;
    private boolean hide;
    private String type;
    private boolean integer;
    private Integer maxValueNum;
    private Integer minValueNum;
    private boolean accNo;
    private ShowByFieldAndVal showByFieldAndVal;

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public List<String> getSourceValues() {
        return sourceValues;
    }

    public void setSourceValues(List<String> sourceValues) {
        this.sourceValues = sourceValues;
    }

    public List<String> getDefaultValues() {
        return defaultValues;
    }

    public boolean isAccNo() {
        return accNo;
    }

    public void setMlSourceNames(List<MultiLangEnumBridge> mlSourceNames) {
        this.mlSourceNames = mlSourceNames;
    }

    public void setMlDesc(List<MultiLangEnumBridge> mlDesc) {
        this.mlDesc = mlDesc;
    }

    /**
     * The stored value of the key, or the first default value when none is stored (null when
     * there is no default).
     */
    public String getCurrentValue() {
        return orDefault(HostStore.get(key));
    }

    /**
     * The value stored for the object (an account number), or the first default value.
     */
    public String getCurrentValueWithObjectID(String objectId) {
        return orDefault(HostStore.get(key, objectId));
    }

    public int getCurrentValueAsInt() {
        return Integer.parseInt(getCurrentValue());
    }

    private String orDefault(String value) {
        if (value != null) {
            return value;
        }
        return defaultValues == null || defaultValues.isEmpty() ? null : defaultValues.get(0);
    }

    /**
     * Fluent builder of a setting; build() returns the item filled so far.
     */
    public static class Builder {

        private final PropertyConfigItem item = new PropertyConfigItem();

        public Builder key(String key) {
            item.key = key;
            return this;
        }

        public Builder mlName(MultiLangEnumBridge mlName) {
            item.mlName = mlName;
            return this;
        }

        public Builder mlDesc(List<MultiLangEnumBridge> mlDesc) {
            item.mlDesc = mlDesc;
            return this;
        }

        public Builder sourceNames(List<String> sourceNames) {
            item.sourceNames = sourceNames;
            return this;
        }

        public Builder mlSourceNames(List<MultiLangEnumBridge> mlSourceNames) {
            item.mlSourceNames = mlSourceNames;
            return this;
        }

        public Builder sourceValues(List<String> sourceValues) {
            item.sourceValues = sourceValues;
            return this;
        }

        public Builder defaultValues(List<String> defaultValues) {
            item.defaultValues = defaultValues;
            return this;
        }

        public Builder mustInput(boolean mustInput) {
            item.mustInput = mustInput;
            return this;
        }

        public Builder readonly(boolean readonly) {
            item.readonly = readonly;
            return this;
        }

        public Builder isHide(boolean hide) {
            item.hide = hide;
            return this;
        }

        public Builder type(String type) {
            item.type = type;
            return this;
        }

        /**
         * Marks the value as an integer.
         */
        public Builder set2Integer() {
            item.integer = true;
            return this;
        }

        public Builder set2MaxValueNum(int maxValueNum) {
            item.maxValueNum = maxValueNum;
            return this;
        }

        public Builder set2MinValueNum(int minValueNum) {
            item.minValueNum = minValueNum;
            return this;
        }

        /**
         * Marks the setting as one value per account.
         */
        public Builder isAccNo(boolean accNo) {
            item.accNo = accNo;
            return this;
        }

        public Builder showByFieldAndVal(ShowByFieldAndVal showByFieldAndVal) {
            item.showByFieldAndVal = showByFieldAndVal;
            return this;
        }

        public PropertyConfigItem build() {
            return item;
        }
    }
}

/*
 * Stand-in for the host platform's groups of bank settings.
 */
package kd.ebg.aqap.common.framework.properties;

public enum BankPropertyConfigType {
    PAY_FOR_SALARY_PARAM,
    BAL_DETAIL_PARAM,
    ALLOCATION_PAY_PARAM;

    public String getName() {
        return name();
    }
}

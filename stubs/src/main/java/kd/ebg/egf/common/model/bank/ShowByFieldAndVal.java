/*
 * Stand-in for the host platform's display condition of a setting: shown only when another
 * setting (field) has the given value.
 */
package kd.ebg.egf.common.model.bank;

public class ShowByFieldAndVal {

    private final String field;
    private final String val;

    public ShowByFieldAndVal(String field, String val) {
        this.field = field;
        this.val = val;
    }
}

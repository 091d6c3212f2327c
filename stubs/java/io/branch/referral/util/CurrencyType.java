// Stand-in for Branch SDK 5.x io.branch.referral.util.CurrencyType (Branch's service can't be
// reached here): an ISO 4217 currency of a purchase event.
package io.branch.referral.util;

import java.util.Currency;

public final class CurrencyType {
    private final String code;

    private CurrencyType(String code) {
        this.code = code;
    }

    /** The currency with this ISO 4217 code, or null when the code names none. */
    public static CurrencyType getValue(String code) {
        if (code == null) {
            return null;
        }
        try {
            return new CurrencyType(Currency.getInstance(code).getCurrencyCode());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return code;
    }
}

// Stand-in for Branch SDK 5.x io.branch.referral.util.BranchEvent (Branch's attribution service
// can't be reached here): an event with its currency, transaction id and revenue. logEvent sends
// nothing anywhere; it writes the event to the log.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

public class BranchEvent {
    private final String eventName;
    private CurrencyType currency;
    private String transactionID;
    private double revenue;

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        eventName = event.getName();
    }

    public BranchEvent setCurrency(CurrencyType currency) {
        this.currency = currency;
        return this;
    }

    public BranchEvent setTransactionID(String transactionID) {
        this.transactionID = transactionID;
        return this;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public boolean logEvent(Context context) {
        Log.i("BranchEvent", eventName + " currency=" + currency + " transactionID=" + transactionID
                + " revenue=" + revenue);
        return true;
    }
}

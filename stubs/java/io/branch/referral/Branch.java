// Stand-in for Branch SDK 5.x io.branch.referral.Branch (Branch's deep-link and attribution
// service can't be reached here). A session starts on this device alone: no link can be resolved,
// so init() and reInit() report parameters that say no Branch link was clicked
// ("+clicked_branch_link": false, plus "+non_branch_link" with the launch uri when there is one),
// with no error, on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            BranchReferralInitListener listener = callback;
            if (listener == null) {
                return;
            }
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                if (data != null) {
                    params.put("+non_branch_link", data.toString());
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
        }

        /** Starts the session again for a new intent, the same way as init(). */
        public boolean reInit() {
            init();
            return true;
        }
    }
}

// Stand-in for Branch SDK 5.x io.branch.referral.BranchError (Branch's link service can't be
// reached here): an error reported by Branch.
package io.branch.referral;

public class BranchError {
    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() { return message; }

    public int getErrorCode() { return errorCode; }
}

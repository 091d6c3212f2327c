/*
 * Deletes a stored PayPal receiving account through mine, income, cash and account management. The
 * delete button sends an SMS code to the account's number, which the backend keeps in smsCodes.
 * The screen is recreated while the code dialog is open: exactly one DeleteAccountDialog must come
 * back and send a new code. Typing that code and confirming must remove the account from the store
 * and its row from the list.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.dialog.DeleteAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAccountTest {

    @Test
    public void deletingAReceivingAccountAsksForTheSmsCodeAndRemovesIt() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        // Area code and mobile make up the key "+1 5550100" under which the backend keeps the
        // code: area code, a space, then the number.
        me.areaCode = "+1";
        me.mobile = "5550100";
        Store.ReceivingAccount paypal = new Store.ReceivingAccount();
        paypal.accountId = 1;
        paypal.userId = me.userId;
        paypal.payType = "PayPal";
        paypal.payeeAccount = "me@example.com";
        // Added straight to the store and owned by this user, so the list shows exactly one
        // account row.
        backend.store.receivingAccounts.add(paypal);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.ll_my_income));
        Host.click(AppStart.open(AppStart.nextStarted()).findViewById(R.id.tv_cash));
        Host.click(AppStart.open(AppStart.nextStarted()).findViewById(R.id.tv_manage_accounts));
        // Built through Robolectric.buildActivity rather than AppStart.open so the controller can
        // recreate the screen later.
        ActivityController<ReceivingAccountActivity> screen = Robolectric.buildActivity(ReceivingAccountActivity.class, AppStart.nextStarted()).setup();
        RecyclerView list = screen.get().findViewById(R.id.account_list);
        // position 0 is the tip above the accounts
        Host.waitFor("the account", () -> list.findViewHolderForAdapterPosition(1) != null);
        Host.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete));

        Host.waitFor("the code", () -> backend.store.smsCodes.containsKey("+1 5550100"));
        // the screen is made again (a rotation) while the code dialog is open: one code dialog
        // shows again, sends a new code and deletes the chosen account
        backend.store.smsCodes.remove("+1 5550100");
        screen.recreate();
        Host.waitFor("the code again", () -> backend.store.smsCodes.containsKey("+1 5550100"));
        // Exactly one: the dialog restored with the screen must not be joined by a second one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeleteAccountDialog).count());
        DialogFragment code = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
        // The code the backend holds for this number is typed into the restored dialog, so it must
        // be the one sent after the recreate.
        Host.type(code.requireView().findViewById(R.id.password_view), backend.store.smsCodes.get("+1 5550100"));
        Host.click(code.requireView().findViewById(R.id.tv_confirm));
        Host.waitFor("the account removed", () -> backend.store.receivingAccounts.isEmpty());
        // The account leaving the store isn't enough; the list must also refresh until no delete
        // button is left.
        Host.waitFor("the row removed", () -> screen.get().findViewById(R.id.btn_delete) == null);
    }
}

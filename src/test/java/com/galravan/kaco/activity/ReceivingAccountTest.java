package com.galravan.kaco.activity;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAccountTest {

    @Test
    public void deletingAReceivingAccountAsksForTheSmsCodeAndRemovesIt() {
        BackendServer backend = AppStart.backend();
        Store.Account me = AppStart.signIn(backend);
        me.areaCode = "+1";
        me.mobile = "5550100";
        Store.ReceivingAccount paypal = new Store.ReceivingAccount();
        paypal.accountId = 1;
        paypal.userId = me.userId;
        paypal.payType = "PayPal";
        paypal.payeeAccount = "me@example.com";
        backend.store.receivingAccounts.add(paypal);
        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_mine));
        Host.click(main.findViewById(R.id.ll_my_income));
        Host.click(AppStart.open(AppStart.nextStarted()).findViewById(R.id.tv_cash));
        Host.click(AppStart.open(AppStart.nextStarted()).findViewById(R.id.tv_manage_accounts));
        ReceivingAccountActivity accounts = AppStart.open(AppStart.nextStarted());
        RecyclerView list = accounts.findViewById(R.id.account_list);
        // position 0 is the tip above the accounts
        Host.waitFor("the account", () -> list.findViewHolderForAdapterPosition(1) != null);
        Host.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete));

        Host.waitFor("the code", () -> backend.store.smsCodes.containsKey("+1 5550100"));
        DialogFragment code = (DialogFragment) accounts.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
        Host.type(code.requireView().findViewById(R.id.password_view), backend.store.smsCodes.get("+1 5550100"));
        Host.click(code.requireView().findViewById(R.id.tv_confirm));
        Host.waitFor("the account removed", () -> backend.store.receivingAccounts.isEmpty());
        Host.waitFor("the row removed", () -> list.findViewById(R.id.btn_delete) == null);
    }
}

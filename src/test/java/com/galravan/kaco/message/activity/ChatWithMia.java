/*
 * Sets up the chat scene shared by the chat tests. Field initializers create the backend, the
 * other account and the signed-in user, and the constructor walks the UI from the finder tab
 * through the card and home page to the private chat. sendRose and lastMessage then work on the
 * opened PrivateConversationActivity and its message adapter.
 */
package com.galravan.kaco.message.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;
import com.galravan.kaco.activity.MainActivity;
import com.galravan.kaco.common.bean.message.CustomMessage;
import com.galravan.kaco.common.database.table.Session;
import com.galravan.kaco.common.utils.SessionUtils;
import com.galravan.kaco.message.adapter.MessageAdapter;

import backend.BackendServer;
import backend.Store;
import io.rong.imlib.model.Message;

/** Test helper: a man with 100 diamonds opens the chat with Mia as users reach it: finder tab, her card, her home page. */
final class ChatWithMia {

    /**
     * Field initializers run in this order: the backend first, then the other account, then
     * sign-in. The constructor relies on all three being set.
     */
    final BackendServer backend = AppStart.backend();
    final Store.Account mia = backend.store.newAccount();
    final Store.Account me = AppStart.signIn(backend);
    final PrivateConversationActivity chat;

    ChatWithMia() {
        mia.nickname = "Mia";
        mia.sex = "Female";
        // The other account gets a backend session before the main screen opens and any card list
        // loads.
        backend.store.openSession(mia);
        me.sex = "Male";
        me.beans = 100;
        // The sex is also written to the app's Session and saved back through setSession, so the
        // app's stored session agrees with the backend account.
        Session session = SessionUtils.INSTANCE.getSession();
        session.setSex("Male");
        SessionUtils.INSTANCE.setSession(session);

        MainActivity main = AppStart.openMain();
        Host.click(main.findViewById(R.id.tab_main_finder));
        RecyclerView cards = main.findViewById(R.id.cardStackView);
        // Only card position 0 is used, so the other account must come up as the first card.
        Host.waitFor("Mia's card", () -> cards.findViewHolderForAdapterPosition(0) != null);
        Host.click(cards.findViewHolderForAdapterPosition(0).itemView);
        Activity home = AppStart.open(AppStart.nextStarted());
        // Each screen is awaited by its title text because the data arrives after the activity
        // opens. contentEquals compares against the CharSequence without converting it.
        Host.waitFor("Mia's home page", () -> "Mia".contentEquals(((TextView) home.findViewById(R.id.tv_nickname)).getText()));
        Host.click(home.findViewById(R.id.view_private_chat));
        chat = AppStart.open(AppStart.nextStarted());
        Host.waitFor("the chat with Mia", () -> "Mia".contentEquals(((TextView) chat.findViewById(R.id.tvChatTitle)).getText()));
    }

    /** Sends a rose from the chat's gift panel and returns its row in the open chat. */
    View sendRose() {
        Host.click(chat.findViewById(R.id.iv_gift));
        // The gift panel is found under the tag PrivateSendGiftFragment, and position 0 of its
        // list is the gift that gets sent.
        View panel = chat.getSupportFragmentManager().findFragmentByTag("PrivateSendGiftFragment").requireView();
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_list);
        Host.waitFor("the gift list", () -> gifts.findViewHolderForAdapterPosition(0) != null);
        Host.click(gifts.findViewHolderForAdapterPosition(0).itemView);
        Host.click(panel.findViewById(R.id.sendActionBtn));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // The wait needs both a Gift message last in the adapter and a bound view holder at the
        // last position, since the returned row is taken from that holder.
        Host.waitFor("the gift in the chat", () -> lastMessage("Gift") != null
                && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    /** The chat's last message if it is a custom message of this type, else null. */
    Message lastMessage(String type) {
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
        // An empty adapter gives null here rather than reading index -1.
        Message last = adapter.getData().isEmpty() ? null : adapter.getData().get(adapter.getData().size() - 1);
        // Content of any other class, or a custom message of another type, also yields null.
        return last != null && last.getContent() instanceof CustomMessage
                && type.equals(((CustomMessage) last.getContent()).getType()) ? last : null;
    }
}

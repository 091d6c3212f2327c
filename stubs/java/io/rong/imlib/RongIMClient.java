// Stand-in for RongCloud IMLib 5.x io.rong.imlib.RongIMClient (the cloud SDK and its server can't be
// had here). An IM client that keeps each connected user's messages and conversations in memory on
// this device: connecting opens the user's store, sending stores the message, and the listeners get
// connection changes and received messages. Nothing goes over a network, so no other device ever
// receives what is sent; deliverIncomingMessage is how a test or the backend stand-in hands this
// device a message from someone else. Callbacks run on the main thread, after the call returns.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;

public final class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static volatile Context appContext;
    private static volatile ConnectionStatusListener connectionStatusListener;
    private static volatile OnReceiveMessageListener receiveMessageListener;

    private final Object lock = new Object();
    /** Message stores by user id; a user's store stays here after logout, as a local database would. */
    private final Map<String, Store> stores = new HashMap<>();
    /** The user whose store is open, null before the first connect and after logout. */
    private String userId;
    private int lastMessageId;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile MessageExpansionListener expansionListener;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Bodies are kept as objects here, so a type needs no decoder; it must carry its @MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * An empty token is refused with RC_CONN_TOKEN_INCORRECT. Any other token connects: the user id
     * is the token's text before its first '@' (the whole token when it has none), and that user's
     * store is opened.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.connectWith(token, callback);
        return INSTANCE;
    }

    private void connectWith(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) {
                post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return;
        }
        int at = token.indexOf('@');
        String id = at > 0 ? token.substring(0, at) : token;
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (lock) {
            userId = id;
            if (!stores.containsKey(id)) {
                stores.put(id, new Store());
            }
        }
        if (callback != null) {
            post(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            post(() -> callback.onSuccess(id));
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Goes offline (status SIGN_OUT); the user's store stays open for local reads. */
    public void disconnect() {
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** The same user connected on another device: this client is put offline (KICKED_OFFLINE_BY_OTHER_CLIENT). */
    public void kickOfflineByOtherClient() {
        synchronized (lock) {
            userId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** Goes offline (status SIGN_OUT) and closes the user's store. */
    public void logout() {
        synchronized (lock) {
            userId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /**
     * Stores the message as the connected user's (onAttached, with its id), then reports it SENT, or
     * FAILED while offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        Message stored = keepOutgoing(message, callback == null ? null : callback::onError);
        if (stored == null) {
            return;
        }
        Message attached;
        Message done;
        synchronized (lock) {
            attached = copy(stored);
            stored.setSentStatus(sentOrFailed());
            done = copy(stored);
        }
        if (callback != null) {
            post(() -> callback.onAttached(attached));
            post(() -> {
                if (done.getSentStatus() == Message.SentStatus.SENT) {
                    callback.onSuccess(done);
                } else {
                    callback.onError(done, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    /**
     * Stores the media message as SENDING and hands the app an uploader: its success(uri) sets the
     * remote uri and sends the message, its error() fails it.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        Message stored = keepOutgoing(message, callback == null ? null : callback::onError);
        if (stored == null) {
            return;
        }
        Message attached;
        Uploader uploader;
        synchronized (lock) {
            attached = copy(stored);
            uploader = new Uploader(stored, callback);
        }
        if (callback != null) {
            post(() -> callback.onAttached(attached, uploader));
        }
    }

    /**
     * Checks an outgoing message and keeps it in the connected user's store; null, reported through
     * onError, when it is invalid or nobody is connected.
     */
    private Message keepOutgoing(Message message, BiConsumer<Message, ErrorCode> onError) {
        ErrorCode error = check(message);
        if (error == null) {
            synchronized (lock) {
                Store store = openStore();
                if (store != null) {
                    Message stored = outgoing(message);
                    keep(store, stored);
                    return stored;
                }
            }
            error = ErrorCode.IPC_DISCONNECT;
        }
        ErrorCode reported = error;
        if (onError != null) {
            post(() -> onError.accept(message, reported));
        }
        return null;
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, 0, callback);
    }

    /** Stores a message as received from senderUserId, without calling the receive listener. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setReceivedStatus(receivedStatus);
        message.setSentTime(sentTime);
        ErrorCode invalid = check(message);
        if (invalid != null) {
            fail(callback, invalid);
            return;
        }
        Message result;
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            Message stored = incoming(message);
            keep(store, stored);
            result = copy(stored);
        }
        succeed(callback, result);
    }

    /**
     * Stand-in hook, not part of the real SDK: hands this device a message that another user sent.
     * The message needs a conversation type, target id and content; senderUserId defaults to the
     * target id and sentTime to now. It is stored (and counted as unread) as its @MessageTag says,
     * then given to the receive listener. Returns the stored message. Throws while no user is
     * connected.
     */
    public Message deliverIncomingMessage(Message message) {
        ErrorCode invalid = check(message);
        if (invalid != null) {
            throw new IllegalArgumentException("message needs a conversation type, target id and content");
        }
        Message delivered;
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                throw new IllegalStateException("no user is connected");
            }
            Message stored = incoming(message);
            keep(store, stored);
            delivered = copy(stored);
        }
        OnReceiveMessageListener listener = receiveMessageListener;
        if (listener != null) {
            Message handed = copy(delivered);
            post(() -> listener.onReceived(handed, 0));
        }
        return delivered;
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        synchronized (lock) {
            Message stored = find(messageId);
            if (stored == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            stored.setExtra(value);
        }
        succeed(callback, true);
    }

    /** Gives null when the conversation doesn't exist. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            Entry entry = store.conversations.get(key(type, targetId));
            result = entry == null ? null : snapshot(store, entry);
        }
        succeed(callback, result);
    }

    /**
     * Conversations of the given types, newest first, at most count of them; a timeStamp above 0
     * keeps only those whose latest message is older than it.
     */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Entry entry : store.conversations.values()) {
                if (isOneOf(entry.type, types)) {
                    Conversation conversation = snapshot(store, entry);
                    if (timeStamp <= 0 || conversation.getSentTime() < timeStamp) {
                        result.add(conversation);
                    }
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        if (count > 0 && result.size() > count) {
            result = new ArrayList<>(result.subList(0, count));
        }
        succeed(callback, result);
    }

    /**
     * Up to count messages of the conversation, newest first: the newest ones when oldestMessageId
     * is -1, else those before that message.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Message> messages = messagesOf(store, type, targetId);
            int end = messages.size();
            if (oldestMessageId > 0) {
                end = 0;
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getMessageId() == oldestMessageId) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(copy(messages.get(i)));
            }
        }
        succeed(callback, result);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message result;
        synchronized (lock) {
            Message stored = find(messageId);
            if (stored == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            result = copy(stored);
        }
        succeed(callback, result);
    }

    /** Marks the conversation's received messages read and sets its unread count to 0. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            Entry entry = store.conversations.get(key(type, targetId));
            if (entry != null) {
                entry.unread = 0;
            }
            for (Message message : messagesOf(store, type, targetId)) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    message.getReceivedStatus().setRead();
                }
            }
        }
        succeed(callback, true);
    }

    /** Takes the conversation off the list; its messages stay and a new one brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            store.conversations.remove(key(type, targetId));
        }
        succeed(callback, true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            if (messageIds == null || messageIds.length == 0) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            for (int id : messageIds) {
                for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
                    Message message = it.next();
                    if (message.getMessageId() == id) {
                        it.remove();
                        Entry entry = store.conversations.get(key(message.getConversationType(), message.getTargetId()));
                        if (entry != null && entry.unread > 0 && countsAsUnread(message)) {
                            entry.unread--;
                        }
                    }
                }
            }
        }
        succeed(callback, true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         ResultCallback<Boolean> callback) {
        synchronized (lock) {
            Message stored = find(messageId);
            if (stored == null || receivedStatus == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            stored.setReceivedStatus(new Message.ReceivedStatus(receivedStatus.getFlag()));
        }
        succeed(callback, true);
    }

    /** Sum of the unread counts of the conversations of these types (nothing is blocked here). */
    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked,
                               ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (lock) {
            Store store = openStore();
            if (store == null) {
                fail(callback, ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Entry entry : store.conversations.values()) {
                if (isOneOf(entry.type, types)) {
                    total += entry.unread;
                }
            }
        }
        succeed(callback, total);
    }

    /** Adds the keys to the expansion of the message with this uId. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        synchronized (lock) {
            Store store = openStore();
            Message stored = null;
            if (store != null && messageUId != null) {
                for (Message message : store.messages) {
                    if (messageUId.equals(message.getUId())) {
                        stored = message;
                    }
                }
            }
            if (stored == null || expansion == null) {
                if (callback != null) {
                    post(() -> callback.onError(store == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR));
                }
                return;
            }
            HashMap<String, String> merged = stored.getExpansion() == null
                    ? new HashMap<>() : new HashMap<>(stored.getExpansion());
            merged.putAll(expansion);
            stored.setExpansion(merged);
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /**
     * For expansion changes made on other devices; there are none here, so the listener is kept
     * but never called (this device's own updates report through their OperationCallback).
     */
    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /**
     * Nothing is fetched: a clip or image already on this device completes as it is; otherwise its
     * remote uri becomes its local uri (a player or image loader can read that uri directly).
     */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        MessageContent content = message == null ? null : message.getContent();
        Uri local;
        Uri remote;
        if (content instanceof HQVoiceMessage) {
            local = ((HQVoiceMessage) content).getLocalPath();
            remote = ((HQVoiceMessage) content).getMediaUrl();
        } else if (content instanceof ImageMessage) {
            local = ((ImageMessage) content).getLocalUri();
            remote = ((ImageMessage) content).getRemoteUri();
        } else {
            post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (!FileUtils.isFileExistsWithUri(appContext, local)) {
            if (remote == null) {
                post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
                return;
            }
            synchronized (lock) {
                if (content instanceof HQVoiceMessage) {
                    ((HQVoiceMessage) content).setLocalPath(remote);
                } else {
                    ((ImageMessage) content).setLocalUri(remote);
                }
            }
        }
        post(() -> {
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        });
    }

    // ---- the in-memory store ----

    private static final class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Entry> conversations = new LinkedHashMap<>();
    }

    private static final class Entry {
        final Conversation.ConversationType type;
        final String targetId;
        int unread;

        Entry(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final class Uploader implements IRongCallback.MediaMessageUploader {
        private final Message stored;
        private final IRongCallback.ISendMediaMessageCallbackWithUploader callback;
        private boolean finished;

        Uploader(Message stored, IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
            this.stored = stored;
            this.callback = callback;
        }

        @Override
        public void update(int progress) {
            // this callback kind has no progress report
        }

        @Override
        public void success(Uri uploadedUri) {
            Message done;
            synchronized (lock) {
                if (finished) {
                    return;
                }
                finished = true;
                MessageContent content = stored.getContent();
                if (content instanceof ImageMessage) {
                    ((ImageMessage) content).setRemoteUri(uploadedUri);
                } else if (content instanceof HQVoiceMessage) {
                    ((HQVoiceMessage) content).setMediaUrl(uploadedUri);
                }
                stored.setSentStatus(sentOrFailed());
                done = copy(stored);
            }
            if (callback != null) {
                post(() -> {
                    if (done.getSentStatus() == Message.SentStatus.SENT) {
                        callback.onSuccess(done);
                    } else {
                        callback.onError(done, ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                });
            }
        }

        @Override
        public void error() {
            Message done;
            synchronized (lock) {
                if (finished) {
                    return;
                }
                finished = true;
                stored.setSentStatus(Message.SentStatus.FAILED);
                done = copy(stored);
            }
            if (callback != null) {
                post(() -> callback.onError(done, ErrorCode.UNKNOWN));
            }
        }
    }

    private Store openStore() {
        return userId == null ? null : stores.get(userId);
    }

    private Message find(int messageId) {
        Store store = openStore();
        if (store != null) {
            for (Message message : store.messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    private static ErrorCode check(Message message) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || message.getTargetId() == null || message.getTargetId().isEmpty()) {
            return ErrorCode.PARAMETER_ERROR;
        }
        return null;
    }

    private Message.SentStatus sentOrFailed() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED
                ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
    }

    private Message outgoing(Message message) {
        Message stored = copy(message);
        stored.setMessageDirection(Message.MessageDirection.SEND);
        if (stored.getSenderUserId() == null) {
            stored.setSenderUserId(userId);
        }
        stored.setSentTime(System.currentTimeMillis());
        stored.setUId(UUID.randomUUID().toString());
        stored.setSentStatus(Message.SentStatus.SENDING);
        return stored;
    }

    private static Message incoming(Message message) {
        Message stored = copy(message);
        stored.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (stored.getSenderUserId() == null) {
            stored.setSenderUserId(stored.getTargetId());
        }
        if (stored.getSentTime() <= 0) {
            stored.setSentTime(System.currentTimeMillis());
        }
        if (stored.getReceivedStatus() == null) {
            stored.setReceivedStatus(new Message.ReceivedStatus(0));
        }
        stored.setUId(UUID.randomUUID().toString());
        stored.setSentStatus(Message.SentStatus.SENT);
        return stored;
    }

    /** Stores the message (with a new id) as its @MessageTag says, and updates its conversation. */
    private void keep(Store store, Message message) {
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(++lastMessageId);
        store.messages.add(message);
        String key = key(message.getConversationType(), message.getTargetId());
        Entry entry = store.conversations.get(key);
        if (entry == null) {
            entry = new Entry(message.getConversationType(), message.getTargetId());
            store.conversations.put(key, entry);
        }
        if (countsAsUnread(message)) {
            entry.unread++;
        }
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static boolean countsAsUnread(Message message) {
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (flagOf(message.getContent()) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED
                && (message.getReceivedStatus() == null || !message.getReceivedStatus().isRead());
    }

    /** The conversation's stored messages, oldest first. */
    private static List<Message> messagesOf(Store store, Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message message : store.messages) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                result.add(message);
            }
        }
        Collections.sort(result, Comparator.comparingLong(Message::getSentTime));
        return result;
    }

    private static Conversation snapshot(Store store, Entry entry) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(entry.type);
        conversation.setTargetId(entry.targetId);
        conversation.setUnreadMessageCount(entry.unread);
        List<Message> messages = messagesOf(store, entry.type, entry.targetId);
        if (!messages.isEmpty()) {
            Message latest = messages.get(messages.size() - 1);
            conversation.setLatestMessage(latest.getContent());
            conversation.setSentTime(latest.getSentTime());
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static boolean isOneOf(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        if (types == null) {
            return false;
        }
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the message; the body is shared, as the SDK's callers edit it in place. */
    private static Message copy(Message message) {
        Message copy = new Message();
        copy.setConversationType(message.getConversationType());
        copy.setTargetId(message.getTargetId());
        copy.setMessageId(message.getMessageId());
        copy.setMessageDirection(message.getMessageDirection());
        copy.setSenderUserId(message.getSenderUserId());
        Message.ReceivedStatus received = message.getReceivedStatus();
        copy.setReceivedStatus(received == null ? null : new Message.ReceivedStatus(received.getFlag()));
        copy.setSentStatus(message.getSentStatus());
        copy.setSentTime(message.getSentTime());
        copy.setContent(message.getContent());
        copy.setExtra(message.getExtra());
        copy.setUId(message.getUId());
        copy.setExpansion(message.getExpansion() == null ? null : new HashMap<>(message.getExpansion()));
        return copy;
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            post(() -> listener.onChanged(newStatus));
        }
    }

    private static <T> void succeed(ResultCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            post(() -> callback.onError(code));
        }
    }

    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    // ---- callback and status types ----

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0, "connected"),
            CONNECTING(1, "connecting"),
            UNCONNECTED(2, "not connected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "signed in on another device"),
            SIGN_OUT(12, "signed out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() { return value; }

            public String getMessage() { return message; }
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow in this batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keyArray, Message message);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "no user is connected"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "invalid parameter");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() { return value; }

        public String getMessage() { return message; }
    }
}

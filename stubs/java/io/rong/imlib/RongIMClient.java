// Stand-in for RongCloud IMLib 5.x io.rong.imlib.RongIMClient (the cloud SDK and its server can't be
// had here). An IM client that keeps each connected user's messages and conversations in memory on
// this device and reaches the IM server that the backend stand-in plays (backend.ImServer, at the
// app's "url" setting under im/): connecting has the server check the token, a sent message goes to
// the server for its receiver, and a poll every POLL_MS fetches what arrived for this user (messages
// from other users, server events, system notices), which the receive listener gets. Bodies travel
// as their @MessageTag name and their fields as JSON. Callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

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
    /** How often the client asks the IM server for new messages. */
    private static final long POLL_MS = 100;
    /** Body types by their @MessageTag name, for the bodies that arrive from the server. */
    private static final Map<String, Class<? extends MessageContent>> types = new ConcurrentHashMap<>();
    /** Server calls, one at a time in order. */
    private final ExecutorService network = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    /** The token of the current connection; a new connect, logout or kick changes connection and stops the poll. */
    private volatile String token;
    private volatile int connection;

    static {
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, ImageMessage.class,
                HQVoiceMessage.class, VoiceMessage.class)) {
            registerMessageType(type);
        }
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The appKey is ignored and only the context is kept, unlike the RongCloud SDK, which uses the
     * app key to identify the app to its cloud service.
     */
    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A body type must carry its @MessageTag: its name is how the body travels. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * An empty token, or one the IM server refuses, gets RC_CONN_TOKEN_INCORRECT. A token it accepts
     * opens its user's store and starts the poll. While the server can't be reached the client stays
     * CONNECTING and tries again every second.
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
        int current;
        synchronized (lock) {
            current = ++connection;
            this.token = token;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        network.execute(() -> {
            String id;
            try {
                id = exchange("connect", new JSONObject()).getString("userId");
            } catch (Refused e) {
                if (current == connection && callback != null) {
                    post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
                }
                return;
            } catch (IOException | JSONException e) {
                retryLater(() -> {
                    if (current == connection) {
                        connectWith(token, callback);
                    }
                });
                return;
            }
            synchronized (lock) {
                if (current != connection) {
                    return;
                }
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
            Thread poller = new Thread(() -> poll(current), "im-stand-in-poll");
            poller.setDaemon(true);
            poller.start();
        });
    }

    /** Fetches what arrived for this user and hands it on, every POLL_MS while the connection lasts. */
    private void poll(int current) {
        while (current == connection) {
            try {
                JSONArray messages = exchange("poll", new JSONObject()).getJSONArray("messages");
                for (int i = 0; i < messages.length(); i++) {
                    Message message = fromServer(messages.getJSONObject(i));
                    if (message != null && current == connection) {
                        receive(message);
                    }
                }
            } catch (Refused e) {
                return;
            } catch (Kicked e) {
                kickOfflineByOtherClient(current);
                return;
            } catch (IOException | JSONException | IllegalStateException e) {
                // tried again at the next poll
            }
            if (!sleep(POLL_MS)) {
                return;
            }
        }
    }

    private static boolean sleep(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private void retryLater(Runnable retry) {
        Thread later = new Thread(() -> {
            if (sleep(1000)) {
                retry.run();
            }
        }, "im-stand-in-retry");
        later.setDaemon(true);
        later.start();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Goes offline (status SIGN_OUT); the user's store stays open for local reads. */
    public void disconnect() {
        connection++;
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** The same user connected on another device: the IM server put this connection offline (KICKED_OFFLINE_BY_OTHER_CLIENT). */
    private void kickOfflineByOtherClient(int current) {
        synchronized (lock) {
            if (current != connection) {
                return;
            }
            userId = null;
            connection++;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** Goes offline (status SIGN_OUT) and closes the user's store. */
    public void logout() {
        synchronized (lock) {
            userId = null;
            connection++;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /**
     * Stores the message as the connected user's (onAttached, with its id), then reports it SENT once
     * the IM server took it, or FAILED while offline or when the server can't be reached.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here; the RongCloud SDK uses them for the push
        // notification shown to a receiver who is offline.
        Message stored = keepOutgoing(message, callback == null ? null : callback::onError);
        if (stored == null) {
            return;
        }
        Message attached;
        synchronized (lock) {
            attached = copy(stored);
        }
        if (callback != null) {
            post(() -> callback.onAttached(attached));
        }
        if (callback != null) {
            transmit(stored, callback::onSuccess, callback::onError);
        } else {
            transmit(stored, null, null);
        }
    }

    /**
     * Hands the stored message to the IM server and sets it SENT or FAILED; a copy goes to onSuccess
     * or onError (when given) on the main thread.
     */
    private void transmit(Message stored, Consumer<Message> onSuccess, BiConsumer<Message, ErrorCode> onError) {
        network.execute(() -> {
            boolean sent = false;
            if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                try {
                    JSONObject body = new JSONObject();
                    synchronized (lock) {
                        body.put("to", stored.getTargetId());
                        body.put("conversationType", stored.getConversationType().name());
                        body.put("objectName", stored.getContent().getClass().getAnnotation(MessageTag.class).value());
                        body.put("content", encode(stored.getContent()));
                    }
                    exchange("send", body);
                    sent = true;
                } catch (IOException | JSONException | ReflectiveOperationException | RuntimeException e) {
                    // reported as FAILED
                }
            }
            Message copy;
            synchronized (lock) {
                stored.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                copy = copy(stored);
            }
            if (onSuccess != null) {
                post(() -> {
                    if (copy.getSentStatus() == Message.SentStatus.SENT) {
                        onSuccess.accept(copy);
                    } else {
                        onError.accept(copy, ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                });
            }
        });
    }

    /**
     * Stores the media message as SENDING and hands the app an uploader: its success(uri) sets the
     * remote uri and sends the message, its error() fails it.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        // pushContent and pushData are ignored here as well, where the RongCloud SDK would use
        // them for the offline receiver's push notification.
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
     * A message another user sent (or the server raised) for this user: stored (and counted as
     * unread) as its @MessageTag says, then given to the receive listener. Throws while no user is
     * connected.
     */
    private void receive(Message message) {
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
            // The merged expansion stays in this device's store and nothing goes to the IM server,
            // so the other party's copy of the message never changes. In the RongCloud SDK the
            // update is synced through its server, and the other side's expansion listener is
            // called.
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
            }
            if (callback != null) {
                transmit(stored, callback::onSuccess, callback::onError);
            } else {
                transmit(stored, null, null);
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

    private Message outgoing(Message message) {
        Message stored = copy(message);
        stored.setMessageDirection(Message.MessageDirection.SEND);
        if (stored.getSenderUserId() == null) {
            stored.setSenderUserId(userId);
        }
        stored.setSentTime(System.currentTimeMillis());
        // The UId is made up on this device. The receiver's copy gets its own fresh UId in
        // incoming(), so the two sides never share one. In the RongCloud SDK the server assigns
        // one UId that the sender's and receiver's copies both carry.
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
        if (stored.getExtra() == null) {
            stored.setExtra("");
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

    // ---- the IM server ----

    /** The IM server refused the token. */
    private static final class Refused extends IOException {
    }

    /** The same user has since connected with another token. */
    private static final class Kicked extends IOException {
    }

    /** POSTs body, with this connection's token, to im/path at the app's "url" setting; the answer as JSON. */
    private JSONObject exchange(String path, JSONObject body) throws IOException, JSONException {
        body.put("token", token);
        HttpURLConnection http = (HttpURLConnection) new URL(MMKV.defaultMMKV().decodeString("url", "") + "im/" + path)
                .openConnection();
        http.setConnectTimeout(5000);
        http.setReadTimeout(5000);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = http.getResponseCode();
        if (code == 401) {
            throw new Refused();
        }
        if (code == 409) {
            throw new Kicked();
        }
        if (code != 200) {
            throw new IOException("IM server answered " + code);
        }
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }

    /** A private message from the server's answer; null for a body type this app doesn't know. */
    private static Message fromServer(JSONObject json) throws JSONException {
        Class<? extends MessageContent> type = types.get(json.getString("objectName"));
        if (type == null) {
            return null;
        }
        MessageContent content;
        try {
            content = decode(type, json.getJSONObject("content"));
        } catch (ReflectiveOperationException e) {
            return null;
        }
        String from = json.getString("from");
        Message message = Message.obtain(from, Conversation.ConversationType.valueOf(json.getString("conversationType")), content);
        message.setSenderUserId(from);
        message.setSentTime(json.getLong("time"));
        return message;
    }

    /** The body's own fields (strings, uris as text, numbers, booleans) by name. */
    private static JSONObject encode(MessageContent content) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Field field : fieldsOf(content.getClass())) {
            Object value = field.get(content);
            json.put(field.getName(), value instanceof Uri ? value.toString() : value);
        }
        return json;
    }

    private static MessageContent decode(Class<? extends MessageContent> type, JSONObject json)
            throws ReflectiveOperationException, JSONException {
        Constructor<?> smallest = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (smallest == null || constructor.getParameterCount() < smallest.getParameterCount()) {
                smallest = constructor;
            }
        }
        Object[] args = new Object[smallest.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> parameter = smallest.getParameterTypes()[i];
            args[i] = parameter.isPrimitive() ? Array.get(Array.newInstance(parameter, 1), 0) : null;
        }
        smallest.setAccessible(true);
        MessageContent content = (MessageContent) smallest.newInstance(args);
        for (Field field : fieldsOf(type)) {
            if (json.isNull(field.getName())) {
                continue;
            }
            Class<?> t = field.getType();
            if (t == Uri.class) {
                field.set(content, Uri.parse(json.getString(field.getName())));
            } else if (t == String.class) {
                field.set(content, json.getString(field.getName()));
            } else if (t == int.class) {
                field.setInt(content, json.getInt(field.getName()));
            } else if (t == long.class) {
                field.setLong(content, json.getLong(field.getName()));
            } else if (t == boolean.class) {
                field.setBoolean(content, json.getBoolean(field.getName()));
            }
        }
        return content;
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != MessageContent.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> t = field.getType();
                if (!Modifier.isStatic(modifiers) && !field.isSynthetic() && (t == Uri.class || t == String.class
                        || t == int.class || t == long.class || t == boolean.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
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

        /**
         * Only these five statuses exist here. An IM server that can't be reached leaves the
         * client CONNECTING and retrying every second. The RongCloud SDK has further statuses,
         * such as NETWORK_UNAVAILABLE, for cases this client never reports.
         */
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
        /**
         * Only a refused or empty token ends a connect with an error here; every other failure is
         * retried. The RongCloud SDK defines many more connection error codes.
         */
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

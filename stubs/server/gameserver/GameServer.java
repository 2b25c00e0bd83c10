/*
 * A stand-in for the game's socket.io server, which is not rebuilt: a netty-socketio server on
 * 127.0.0.1 that records every event the client sends, with its arguments, and answers an event
 * with the reply events and payloads its user sets. Arguments arrive as the client sent them
 * (objects as JSONObject, arrays as JSONArray, byte arrays over 57 bytes as byte[], shorter ones
 * as their base64 text); payloads may be JSONObject/JSONArray too. redirect() points the app's
 * hard-coded socket host at this server without changing it.
 */
package gameserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.handler.ClientHead;
import com.corundumstudio.socketio.listener.MultiTypeEventListener;
import com.corundumstudio.socketio.protocol.Event;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.buffer.ByteBufInputStream;
import io.socket.client.IO;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GameServer {

    /** Builds the reply's arguments from the request's. */
    public interface Reply {
        Object[] to(Object[] request) throws Exception;
    }

    private static class Answer {
        final String event;
        final Reply reply;

        Answer(String event, Reply reply) {
            this.event = event;
            this.reply = reply;
        }
    }

    private static final ObjectMapper JACKSON = new ObjectMapper();

    public final int port;
    private final SocketIOServer server;
    private final List<Object[]> received = new CopyOnWriteArrayList<>();
    private final Map<String, List<Answer>> answers = new ConcurrentHashMap<>();
    private final Set<String> heard = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService replies = Executors.newSingleThreadScheduledExecutor();

    public GameServer() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setJsonSupport(new JacksonJsonSupport() {
            // Reads every event whole, whatever its name, and starts listening for it.
            @Override
            @SuppressWarnings("unchecked")
            public <T> T readValue(String namespaceName, ByteBufInputStream src, Class<T> valueType) throws IOException {
                try {
                    if (valueType != Event.class) {
                        return super.readValue(namespaceName, src, valueType);
                    }
                    // netty-socketio puts a binary attachment into the JSON as base64 with a line
                    // break after every 57 bytes, unescaped: a string whose line breaks the packet
                    // holds as they are (the client escapes its own) goes back to its bytes.
                    String json = new String(src.readAllBytes(), StandardCharsets.UTF_8);
                    List<Object> packet = objectMapper.readerFor(List.class).with(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS).readValue(json);
                    String name = (String) packet.get(0);
                    List<Object> args = new ArrayList<>();
                    for (Object arg : packet.subList(1, packet.size())) {
                        args.add(arg instanceof Map ? new JSONObject(objectMapper.writeValueAsString(arg))
                                : arg instanceof List ? new JSONArray(objectMapper.writeValueAsString(arg))
                                : arg instanceof String && ((String) arg).indexOf('\n') >= 0 && json.contains((String) arg) ? Base64.getMimeDecoder().decode((String) arg) : arg);
                    }
                    if (heard.add(name)) {
                        server.addMultiTypeEventListener(name, (client, data, ack) -> onEvent(client, name, data.getArgs()), Object.class);
                    }
                    return (T) new Event(name, args);
                } catch (org.json.JSONException e) {
                    throw new IOException(e);
                }
            }
        });
        server = new SocketIOServer(config);
        // As engine.io's own server does: from the probe's ping until the client has moved to the
        // websocket, a no-op every 100 ms ends its pending poll. netty-socketio sends one, which
        // may leave with the poll before it, and the client then waits ten seconds on the next
        // poll to finish its upgrade, dropping what it queued meanwhile.
        server.addPingListener(client -> {
            ClientHead head = ((NamespaceClient) client).getBaseClient();
            ScheduledFuture<?>[] noop = new ScheduledFuture<?>[1];
            noop[0] = replies.scheduleAtFixedRate(() -> {
                if (head.isConnected() && head.getCurrentTransport() == Transport.POLLING) {
                    head.send(new Packet(PacketType.NOOP), Transport.POLLING);
                } else {
                    noop[0].cancel(false);
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
        });
        server.start();
    }

    /** Points socket.io-client's connections, whatever host they name, at this server. */
    public void redirect() {
        OkHttpClient redirect = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url().newBuilder().host("127.0.0.1").port(port).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
        IO.setDefaultOkHttpCallFactory(redirect);
        IO.setDefaultOkHttpWebSocketFactory(redirect);
    }

    /** On each {@code event}, sends {@code replyEvent} with the arguments {@code reply} builds. */
    public GameServer answer(String event, String replyEvent, Reply reply) {
        answers.computeIfAbsent(event, e -> new CopyOnWriteArrayList<>()).add(new Answer(replyEvent, reply));
        return this;
    }

    /** On each {@code event}, sends {@code replyEvent} with these arguments. */
    public GameServer answer(String event, String replyEvent, Object... payload) {
        return answer(event, replyEvent, request -> payload);
    }

    /** Sends an event to every connected client, as the server's own pushes. */
    public void push(String event, Object... args) throws Exception {
        server.getBroadcastOperations().sendEvent(event, plain(args));
    }

    /** The arguments of each {@code event} the client sent, oldest first. */
    public List<Object[]> sent(String event) {
        List<Object[]> list = new ArrayList<>();
        for (Object[] r : received) {
            if (r[0].equals(event)) {
                Object[] args = new Object[r.length - 1];
                System.arraycopy(r, 1, args, 0, args.length);
                list.add(args);
            }
        }
        return list;
    }

    public int clients() {
        return server.getAllClients().size();
    }

    public void stop() {
        replies.shutdownNow();
        server.stop();
    }

    private void onEvent(SocketIOClient client, String name, List<Object> args) throws Exception {
        Object[] request = args.toArray();
        Object[] record = new Object[request.length + 1];
        record[0] = name;
        System.arraycopy(request, 0, record, 1, request.length);
        received.add(record);
        for (Answer answer : answers.getOrDefault(name, new ArrayList<>())) {
            Object[] reply = plain(answer.reply.to(request));
            // Like a network's round trip: the app may start listening for a reply only after
            // it has sent the request.
            replies.schedule(() -> client.sendEvent(answer.event, reply), 150, TimeUnit.MILLISECONDS);
        }
    }

    // netty-socketio writes with Jackson, which knows maps and lists but not org.json's types.
    private Object[] plain(Object[] args) throws Exception {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            out[i] = args[i] instanceof JSONObject || args[i] instanceof JSONArray
                    ? JACKSON.readValue(args[i].toString(), Object.class)
                    : args[i];
        }
        return out;
    }
}

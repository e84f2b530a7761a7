/*
 * Stand-in for the chat's socket server (the Socket.IO server behind the app's socket host), which
 * cannot be had here. It speaks what the app's socket.io-client 1.0.1 speaks: Socket.IO protocol v2
 * over Engine.IO v3, on long-polling only (the handshake offers no upgrade), at /socket.io/ of the
 * backend stand-in. Events, as ChatActivity uses them: "join" (a channel id) puts the connection in
 * that channel's room; "createMessage" (a message as JSON text) is sent on as "newMessage" to every
 * connection in the room of the message's chat_channel_id.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatSocket {

    static final long PING_INTERVAL = 25000, PING_TIMEOUT = 60000;
    /** How long a poll waits for something to send before it answers with a noop. */
    static final long POLL_WAIT = 20000;

    /** One Engine.IO session: the packets waiting for its next poll and the rooms it joined. */
    static final class Client {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        final Set<String> rooms = ConcurrentHashMap.newKeySet();
        volatile long lastSeen = System.currentTimeMillis();
    }

    final Map<String, Client> clients = new ConcurrentHashMap<>();

    /** An answer that BackendServer sends as it is (its toString), not as JSON. */
    static final class Payload {
        final String text;

        Payload(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public ChatSocket(BackendServer server) {
        server.get("socket.io", this::poll);
        server.post("socket.io", this::receive);
    }

    /** Without a sid: the handshake (open packet, then the connect of the default namespace). With one: waits for packets. */
    Object poll(BackendServer.Call call) {
        if (!call.param("sid").isEmpty()) {
            Client client = client(call);
            List<String> packets = new ArrayList<>();
            String first;
            try {
                first = client.out.poll(POLL_WAIT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException stopping) {
                Thread.currentThread().interrupt();
                first = null;
            }
            packets.add(first == null ? "6" : first);
            client.out.drainTo(packets);
            client.lastSeen = System.currentTimeMillis();
            return encode(packets);
        }
        long now = System.currentTimeMillis();
        clients.values().removeIf(c -> now - c.lastSeen > PING_INTERVAL + PING_TIMEOUT);
        Client client = new Client();
        clients.put(client.sid, client);
        JSONObject open = BackendServer.obj("sid", client.sid, "upgrades", new JSONArray(),
                "pingInterval", PING_INTERVAL, "pingTimeout", PING_TIMEOUT);
        List<String> packets = new ArrayList<>();
        packets.add("0" + open);
        packets.add("40");
        return encode(packets);
    }

    /** A POST of packets from the client: pings, closes and Socket.IO messages. */
    Object receive(BackendServer.Call call) throws Exception {
        Client client = client(call);
        client.lastSeen = System.currentTimeMillis();
        for (String packet : decode(call.body == null ? "" : call.body)) {
            if (packet.isEmpty()) continue;
            char type = packet.charAt(0);
            if (type == '2') client.out.add("3" + packet.substring(1));
            else if (type == '1') close(client);
            else if (type == '4' && packet.length() > 1) message(client, packet.substring(1));
        }
        return new Payload("ok");
    }

    /** A Socket.IO packet: connect, disconnect or an event (type, optional namespace and ack id, then the JSON array). */
    void message(Client client, String packet) throws Exception {
        char type = packet.charAt(0);
        if (type == '0') {
            client.out.add("4" + packet);
        } else if (type == '1') {
            client.rooms.clear();
        } else if (type == '2') {
            int at = 1;
            String nsp = "";
            if (at < packet.length() && packet.charAt(at) == '/') {
                int comma = packet.indexOf(',', at);
                nsp = packet.substring(at, comma + 1);
                at = comma + 1;
            }
            int idStart = at;
            while (at < packet.length() && Character.isDigit(packet.charAt(at))) at++;
            String ackId = packet.substring(idStart, at);
            JSONArray event = new JSONArray(packet.substring(at));
            onEvent(client, event.getString(0), event.length() > 1 ? event.get(1) : null);
            if (!ackId.isEmpty()) client.out.add("43" + nsp + ackId + "[]");
        }
    }

    void onEvent(Client client, String name, Object arg) throws Exception {
        if (name.equals("join") && arg != null) {
            client.rooms.add(String.valueOf(arg));
        } else if (name.equals("createMessage") && arg != null) {
            JSONObject message = arg instanceof JSONObject ? (JSONObject) arg : new JSONObject(String.valueOf(arg));
            String room = message.optString("chat_channel_id", message.optString("channel_id"));
            String packet = "42" + new JSONArray().put("newMessage").put(arg);
            for (Client c : clients.values()) if (c.rooms.contains(room)) c.out.add(packet);
        }
    }

    void close(Client client) {
        clients.remove(client.sid);
        client.out.add("6");
    }

    Client client(BackendServer.Call call) {
        Client client = clients.get(call.param("sid"));
        if (client == null) throw new BackendServer.Fail(400, BackendServer.obj("code", 1, "message", "Session ID unknown"));
        return client;
    }

    /** Engine.IO v3 text payload: each packet as its length, ':' and the packet. */
    static Payload encode(List<String> packets) {
        StringBuilder b = new StringBuilder();
        for (String p : packets) b.append(p.length()).append(':').append(p);
        return new Payload(b.toString());
    }

    static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        int at = 0;
        while (at < payload.length()) {
            int colon = payload.indexOf(':', at);
            if (colon < 0) break;
            int length = Integer.parseInt(payload.substring(at, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + length));
            at = colon + 1 + length;
        }
        return packets;
    }
}

// Stand-in for the VPN provider's API (not available here): the two endpoints the app calls through
// TalviVanConfigService and TalviVanPlanService, served by the JDK's HttpServer on 127.0.0.1.
//   GET rest/apk/openvpn/config?auid=&t=&hmac=  [Authorization: Basic base64(clientId:password)]
//       hmac must be the first 20 hex chars of sha1(t + secret + auid) (AndroidDeviceIdGenerator.getHmac,
//       secret BuildConfig.SECURITY_KISS_SECRET), else 403. With Basic credentials they must match an
//       account below, else 401; without them the auid's free client (created on first request) is used.
//       Answers the OpenVPN config text (text/plain) carrying "setenv CLIENT_ID <id>".
//   GET rest/apk/openvpn/plans?auid=&cn=
//       The Plans JSON of client cn; cn unknown or missing: the plan of the auid's free client.
// Everything is computed from the request and the small data below; start times are the start of the
// current UTC day (free) or month (paid).
//
// Accounts (Basic credentials); all 6 servers, the config is made from the first one:
//   client id       password    plan       period x nop  quota    used      config          shows
//   client20250001  olivine1    olivine    month x 12    50 GB    49.78 GB  Helsinki udp 5000  paid, 220 MB left: warning
//   client20250002  malachite2  malachite  month x 1     100 GB   12.5 GB   Frankfurt udp 5000 paid, well under the quota
//   client20250003  emerald3    emerald    month x 24    0 (unl.) 73.4 GB   Berlin udp 5000    unlimited, never warns
//   client20250004  jadeite4    jadeite    month x 6     20 GB    20.4 GB   Stockholm udp 1194 paid, quota exceeded
// Free clients (no credentials): "client" + 8 digits derived from the auid, plan green, day x 1,
// quota 1 GB, used 350 MB (650 MB left); 4 servers (Helsinki, Tampere, Stockholm, New York),
// config Helsinki udp 5000.
package com.talvivan.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvivan.android.BuildConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandInServer {
    private static final String CONFIG_PATH = "/rest/apk/openvpn/config";
    private static final String PLANS_PATH = "/rest/apk/openvpn/plans";
    private static final long MB = 1_000_000L;
    private static final long GB = 1_000_000_000L;

    // JSON shapes: field names are the API's names, Gson writes them as they are.
    static final class ProtocolInfo {
        final String proto;
        final String port;

        ProtocolInfo(String proto, int port) {
            this.proto = proto;
            this.port = String.valueOf(port);
        }
    }

    static final class Server {
        final int id;
        final String ccode;
        final String country;
        final String city;
        final String ip;
        final List<ProtocolInfo> ovses;

        Server(int id, String ccode, String country, String city, String ip, ProtocolInfo... ovses) {
            this.id = id;
            this.ccode = ccode;
            this.country = country;
            this.city = city;
            this.ip = ip;
            this.ovses = List.of(ovses);
        }
    }

    static final class TimeLimit {
        final long start;
        final String period;
        final int nop;

        TimeLimit(long start, String period, int nop) {
            this.start = start;
            this.period = period;
            this.nop = nop;
        }
    }

    static final class TrafficLimit {
        final long used;
        final long quota;

        TrafficLimit(long used, long quota) {
            this.used = used;
            this.quota = quota;
        }
    }

    static final class DataPlan {
        final String name;
        final TimeLimit timelimit;
        final TrafficLimit trafficlimit;
        final List<Server> slist;

        DataPlan(String name, TimeLimit timelimit, TrafficLimit trafficlimit, List<Server> slist) {
            this.name = name;
            this.timelimit = timelimit;
            this.trafficlimit = trafficlimit;
            this.slist = slist;
        }
    }

    // Server's own data.
    private static final class Client {
        final String id;
        final String password; // null for free clients
        final String plan;
        final boolean monthly;
        final int periods;
        final long used;
        final long quota;
        final List<Server> servers;

        Client(String id, String password, String plan, boolean monthly, int periods, long used, long quota,
               List<Server> servers) {
            this.id = id;
            this.password = password;
            this.plan = plan;
            this.monthly = monthly;
            this.periods = periods;
            this.used = used;
            this.quota = quota;
            this.servers = servers;
        }
    }

    private static final Server HELSINKI = new Server(1, "FI", "Finland", "Helsinki", "198.51.100.10",
            new ProtocolInfo("udp", 5000), new ProtocolInfo("udp", 1194), new ProtocolInfo("tcp", 443));
    private static final Server TAMPERE = new Server(2, "FI", "Finland", "Tampere", "198.51.100.20",
            new ProtocolInfo("udp", 5000), new ProtocolInfo("tcp", 443), new ProtocolInfo("tcp", 80));
    private static final Server STOCKHOLM = new Server(3, "SE", "Sweden", "Stockholm", "192.0.2.30",
            new ProtocolInfo("udp", 1194), new ProtocolInfo("tcp", 443));
    private static final Server FRANKFURT = new Server(4, "DE", "Germany", "Frankfurt", "203.0.113.40",
            new ProtocolInfo("udp", 5000), new ProtocolInfo("udp", 1194), new ProtocolInfo("tcp", 443),
            new ProtocolInfo("tcp", 80));
    private static final Server BERLIN = new Server(5, "DE", "Germany", "Berlin", "203.0.113.50",
            new ProtocolInfo("tcp", 443), new ProtocolInfo("udp", 5000));
    private static final Server NEW_YORK = new Server(6, "US", "United States", "New York", "192.0.2.60",
            new ProtocolInfo("udp", 5000), new ProtocolInfo("tcp", 80));

    private static final List<Server> FREE_SERVERS = List.of(HELSINKI, TAMPERE, STOCKHOLM, NEW_YORK);
    private static final List<Server> PAID_SERVERS = List.of(HELSINKI, TAMPERE, STOCKHOLM, FRANKFURT, BERLIN, NEW_YORK);

    private final Gson gson = new Gson();
    private final Map<String, Client> clients = new HashMap<>();        // client id -> client
    private final Map<String, Client> freeClientByAuid = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private ApiStandInServer() {
        addAccount(new Client("client20250001", "olivine1", "olivine", true, 12, 49_780 * MB, 50 * GB, paidServers(HELSINKI)));
        addAccount(new Client("client20250002", "malachite2", "malachite", true, 1, 12_500 * MB, 100 * GB, paidServers(FRANKFURT)));
        addAccount(new Client("client20250003", "emerald3", "emerald", true, 24, 73_400 * MB, 0, paidServers(BERLIN)));
        addAccount(new Client("client20250004", "jadeite4", "jadeite", true, 6, 20_400 * MB, 20 * GB, paidServers(STOCKHOLM)));
    }

    /** All servers, the given one first (the config is made from the first server of the plan). */
    private static List<Server> paidServers(Server first) {
        List<Server> list = new ArrayList<>(PAID_SERVERS);
        list.remove(first);
        list.add(0, first);
        return List.copyOf(list);
    }

    private void addAccount(Client client) {
        clients.put(client.id, client);
    }

    public static ApiStandInServer start(int... ports) {
        ApiStandInServer standIn = new ApiStandInServer();
        try {
            for (int port : ports) {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.createContext("/", standIn::handle);
                server.setExecutor(standIn.executor);
                server.start();
                standIn.servers.add(server);
            }
        } catch (IOException e) {
            standIn.stop();
            throw new IllegalStateException("cannot bind the API stand-in server", e);
        }
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + servers.get(0).getAddress().getPort() + "/";
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "only GET is served");
            } else if (CONFIG_PATH.equals(path)) {
                config(exchange, query(exchange));
            } else if (PLANS_PATH.equals(path)) {
                plans(exchange, query(exchange));
            } else {
                send(exchange, 404, "text/plain", "no such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void config(HttpExchange exchange, Map<String, String> query) throws IOException {
        String auid = query.get("auid");
        long time;
        try {
            time = Long.parseLong(query.getOrDefault("t", ""));
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", "t must be a number of seconds");
            return;
        }
        if (auid == null || auid.isEmpty()) {
            send(exchange, 400, "text/plain", "auid missing");
            return;
        }
        String expected = sha1Hex(time + BuildConfig.SECURITY_KISS_SECRET + auid).substring(0, 20);
        if (!expected.equals(query.get("hmac"))) {
            send(exchange, 403, "text/plain", "bad hmac");
            return;
        }
        Client client;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || authorization.isBlank()) {
            client = freeClient(auid);
        } else {
            client = account(authorization);
            if (client == null) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"TalviVan\"");
                send(exchange, 401, "text/plain", "wrong client id or password");
                return;
            }
        }
        Server server = client.servers.get(0);
        ProtocolInfo protocol = server.ovses.stream()
                .filter(p -> p.proto.equals("udp") && p.port.equals("5000"))
                .findFirst()
                .orElse(server.ovses.get(0));
        String text = "client\n"
                + "dev tun\n"
                + "proto " + protocol.proto + "\n"
                + "remote " + server.ip + " " + protocol.port + "\n"
                + "setenv CLIENT_ID " + client.id + "\n";
        send(exchange, 200, "text/plain", text);
    }

    private void plans(HttpExchange exchange, Map<String, String> query) throws IOException {
        Client client;
        synchronized (this) {
            client = clients.get(query.getOrDefault("cn", ""));
        }
        if (client == null) {
            String auid = query.get("auid");
            if (auid == null || auid.isEmpty()) {
                send(exchange, 400, "text/plain", "auid missing and cn unknown");
                return;
            }
            client = freeClient(auid);
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate start = client.monthly ? today.withDayOfMonth(1) : today;
        DataPlan plan = new DataPlan(client.plan,
                new TimeLimit(start.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), client.monthly ? "month" : "day",
                        client.periods),
                new TrafficLimit(client.used, client.quota),
                client.servers);
        send(exchange, 200, "application/json", gson.toJson(Collections.singletonMap("id1", plan)));
    }

    /** The free client kept for this auid, created on first use with an id derived from the auid. */
    private synchronized Client freeClient(String auid) {
        Client client = freeClientByAuid.get(auid);
        if (client == null) {
            long number = new BigInteger(1, sha1(auid)).mod(BigInteger.valueOf(100_000_000L)).longValue();
            String id = String.format("client%08d", number);
            while (clients.containsKey(id)) {
                number = (number + 1) % 100_000_000L;
                id = String.format("client%08d", number);
            }
            client = new Client(id, null, "green", false, 1, 350 * MB, 1 * GB, FREE_SERVERS);
            clients.put(id, client);
            freeClientByAuid.put(auid, client);
        }
        return client;
    }

    /** The account matching the Basic credentials, or null. */
    private synchronized Client account(String authorization) {
        if (!authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Client client = clients.get(credentials.substring(0, colon));
        if (client == null || client.password == null || !client.password.equals(credentials.substring(colon + 1))) {
            return null;
        }
        return client;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] sha1(String input) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1Hex(String input) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha1(input)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        int[] ports = args.length == 0 ? new int[] {19333, 19334} : new int[args.length];
        for (int i = 0; i < args.length; i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        ApiStandInServer server = start(ports);
        System.out.println("API stand-in server: " + server.baseUrl()
                + (ports.length > 1 ? " (also ports " + server.otherPorts() + ")" : ""));
    }

    private String otherPorts() {
        StringBuilder ports = new StringBuilder();
        for (HttpServer server : servers.subList(1, servers.size())) {
            ports.append(ports.length() == 0 ? "" : ", ").append(server.getAddress().getPort());
        }
        return ports.toString();
    }
}

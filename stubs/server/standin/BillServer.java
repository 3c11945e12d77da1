// Stand-in for the electricity company's servers, which can't be reached here: a JDK HttpServer on
// 127.0.0.1 that answers the app's bill requests from the consumer records in consumers.json beside
// this file. start() also routes the app's hosts to it at the URL layer; other hosts keep the JDK's
// own handlers. Compiled with the tests, not into the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillServer {

    static final Set<String> HOSTS = Set.of("mpay.guvnl.in", "portal.guvnl.in", "billapps.example");
    static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private BillServer() {
    }

    /**
     * Starts the server and routes the app's hosts to it, once per JVM (the port is kept in the
     * system property standin.port); returns the port.
     */
    public static synchronized int start() throws IOException {
        String running = System.getProperty("standin.port");
        if (running != null) {
            return Integer.parseInt(running);
        }
        String dataFile = System.getProperty("standin.data", "stubs/server/consumers.json");
        JsonArray consumers = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("consumers");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> handle(exchange, consumers));
        server.start();
        int port = server.getAddress().getPort();
        URL jdkHttp = new URL("http://127.0.0.1/");
        URL jdkHttps = new URL("https://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Route(jdkHttp, port)
                : protocol.equals("https") ? new Route(jdkHttps, port) : null);
        System.setProperty("standin.port", String.valueOf(port));
        return port;
    }

    /** The e-bill token of a consumer number. */
    public static String xidFor(String number) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("PGVCL" + number).getBytes(StandardCharsets.UTF_8));
            StringBuilder xid = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                xid.append(String.format("%02x", digest[i]));
            }
            return xid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends requests for the app's hosts to the stand-in, others through the JDK's own handler. */
    static final class Route extends URLStreamHandler {
        private final URL jdk;
        private final int port;

        Route(URL jdk, int port) {
            this.jdk = jdk;
            this.port = port;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String target = HOSTS.contains(url.getHost()) ? "http://127.0.0.1:" + port + url.getFile() : url.toExternalForm();
            return new URL(jdk, target).openConnection();
        }
    }

    static void handle(HttpExchange exchange, JsonArray consumers) throws IOException {
        int status = 200;
        JsonObject reply;
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.endsWith("/GetConsStatus.php")) {
            reply = consumerStatus(find(consumers, form(body).get("consno")));
        } else if (path.endsWith("/encryptCust.php")) {
            String number = JsonParser.parseString(body).getAsJsonObject().get("consumer_no").getAsString();
            reply = new JsonObject();
            if (find(consumers, number) == null) {
                status = 404;
                reply.addProperty("error", "Consumer not found");
            } else {
                reply.addProperty("xid", xidFor(number));
            }
        } else if (path.endsWith("/getData.php")) {
            reply = billData(consumers, form(exchange.getRequestURI().getRawQuery()));
        } else {
            status = 404;
            reply = new JsonObject();
            reply.addProperty("error", "Not found: " + path);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static JsonObject find(JsonArray consumers, String number) {
        for (JsonElement consumer : consumers) {
            if (consumer.getAsJsonObject().get("number").getAsString().equals(number)) {
                return consumer.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null ? "" : value.getAsString();
    }

    /** GetConsStatus.php: v_status Y with the consumer's details, or N for an unknown number. */
    static JsonObject consumerStatus(JsonObject consumer) {
        JsonObject reply = new JsonObject();
        if (consumer == null) {
            reply.addProperty("v_status", "N");
            return reply;
        }
        reply.addProperty("v_status", "Y");
        reply.addProperty("v_cons_no", text(consumer, "number"));
        reply.addProperty("v_cons_name", text(consumer, "name"));
        reply.addProperty("v_circle", text(consumer, "circle"));
        reply.addProperty("v_division", text(consumer, "division"));
        reply.addProperty("v_subdiv", text(consumer, "subdivision"));
        reply.addProperty("cons_location", text(consumer, "location"));
        if (consumer.has("last_bill_amount")) {
            reply.addProperty("last_bill_amount", text(consumer, "last_bill_amount"));
        }
        reply.addProperty("last_bill_date", text(consumer, "last_bill_date"));
        JsonArray payments = consumer.getAsJsonArray("payments");
        JsonObject last = payments.size() > 0 ? payments.get(0).getAsJsonObject() : new JsonObject();
        reply.addProperty("last_paid_detail", "Rs." + text(last, "amount") + " paid on " + text(last, "date")
                + " through " + text(last, "mode"));
        return reply;
    }

    /**
     * getData.php: the bills of the asked months, newest first (the newest one dated in the last
     * asked month, each older one a month before), the current bill, and the payments; for an
     * unknown id a reply without those keys.
     */
    static JsonObject billData(JsonArray consumers, Map<String, String> query) {
        JsonObject reply = new JsonObject();
        JsonObject consumer = find(consumers, query.get("id"));
        if (consumer == null) {
            reply.addProperty("error", "No bill data for this consumer");
            return reply;
        }
        String number = text(consumer, "number");
        YearMonth from = month(query.get("fromYr"), query.get("fromMnth"));
        YearMonth to = month(query.get("toYr"), query.get("toMnth"));
        JsonArray bills = consumer.getAsJsonArray("bills");
        JsonArray history = new JsonArray();
        for (int i = 0; i < bills.size() && !to.minusMonths(i).isBefore(from); i++) {
            history.add(billRow(number, i + 1, to.minusMonths(i), bills.get(i).getAsJsonObject()));
        }
        JsonArray current = new JsonArray();
        if (history.size() > 0) {
            current.add(history.get(0));
        }
        JsonArray payments = new JsonArray();
        JsonArray stored = consumer.getAsJsonArray("payments");
        for (int i = 0; i < stored.size(); i++) {
            JsonObject payment = stored.get(i).getAsJsonObject();
            JsonArray row = new JsonArray();
            row.add(String.valueOf(i + 1));
            row.add("https://mpay.guvnl.in/paytm/receipt.php?rno=" + text(payment, "receipt") + "&cno=" + number);
            row.add(LocalDate.parse(text(payment, "date")).format(DAY_MONTH_YEAR));
            row.add(text(payment, "amount"));
            row.add(text(payment, "mode"));
            payments.add(row);
        }
        reply.addProperty("session_id", UUID.randomUUID().toString().replace("-", ""));
        reply.add("current_bill", values(current));
        reply.add("bill_history", values(history));
        reply.add("payment_history", values(payments));
        return reply;
    }

    /** A month as the app asks for it: year and month number (01 to 12). */
    static YearMonth month(String year, String month) {
        return YearMonth.of(Integer.parseInt(year), Integer.parseInt(month));
    }

    /** [sno, period, bill date, units, total, arrears, payable, due date, bill link] */
    static JsonArray billRow(String number, int sno, YearMonth month, JsonObject bill) {
        LocalDate billDate = month.atDay(5);
        JsonArray row = new JsonArray();
        row.add(String.valueOf(sno));
        row.add(month.format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH)));
        row.add(billDate.format(DAY_MONTH_YEAR));
        row.add(text(bill, "units"));
        row.add(text(bill, "amount"));
        row.add(text(bill, "arrears"));
        row.add(new BigDecimal(text(bill, "amount")).add(new BigDecimal(text(bill, "arrears"))).toPlainString());
        row.add(billDate.plusDays(10).format(DAY_MONTH_YEAR));
        row.add("http://billapps.example/pgvcl/bill.php?cno=" + number + "&month=" + month);
        return row;
    }

    static JsonObject values(JsonArray rows) {
        JsonObject object = new JsonObject();
        object.add("values", rows);
        return object;
    }
}

// Stand-in for a Beleaf hub device, which can't be had here
package hub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import palette.ColorPalette;

/**
 * One simulated hub (PROTOCOL.md §2 and §6): a TCP client of the app's hub server that connects from
 * its own loopback address, answers every command from its JSON state, sends a report every 5 s and
 * a reportWarning when a drifting reading leaves its alarm range. It never sends UDP.
 * <p>
 * State layout (one element of hubs.json):
 * {"state": {HubResonse fields}, "get": {"getX": {reply fields of getX}, ...}}. Four getX are keyed
 * by a request field: getDeviceSetting and getRecipeSetting by "id", getTankInfo by "tankNo",
 * getPoolAlarmSetting by "typeS" ({"getTankInfo": {"1": {...}}, ...}). A setX merges its fields into
 * the object served for getX. Whoever changes {@link #state()} from outside locks on it.
 */
public class StandInHub {
    static final long REPORT_MS = 5000;
    private static final int NO_VALUE = -9999;
    private static final Map<String, String> KEYS = Map.of("getDeviceSetting", "id", "getRecipeSetting", "id",
            "getTankInfo", "tankNo", "getPoolAlarmSetting", "typeS");
    private static final Set<String> NOT_MERGED = Set.of("cmd", "msgid", "sn", "timestamp", "unpackId", "unpackAll");

    /** A reading that drifts by up to step per report and is pulled back once it is span away from its start. */
    private record Drift(String field, int step, int span) { }

    private static final Drift[] ROOM_DRIFT = {new Drift("temp", 3, 15), new Drift("humid", 6, 30),
            new Drift("co2", 15, 60), new Drift("ppfd", 5, 20), new Drift("vpd", 2, 10)};
    private static final Drift[] POOL_DRIFT = {new Drift("tankPh", 3, 20), new Drift("tankEc", 3, 15),
            new Drift("tankWt", 2, 8), new Drift("wl", 1, 5), new Drift("mm", 4, 20)};

    /** A watched reading: config name part (dayTempMin...) or pool alarm typeS, warning type, high-alarm code (low = +1). */
    private record Check(String field, String config, int type, int high) { }

    private static final Check[] ROOM_CHECKS = {new Check("temp", "Temp", 2, 1), new Check("humid", "humid", 3, 3),
            new Check("co2", "Co2", 4, 5), new Check("vpd", "Vpd", 5, 7), new Check("ppfd", "Par", 6, 9)};
    private static final Check[] POOL_CHECKS = {new Check("tankPh", "ph", 10, 11), new Check("tankEc", "ec", 11, 13),
            new Check("tankWt", "wt", 12, 15)};

    private final JsonObject root;
    private final String sourceIp;
    private final String sn;
    private final Random random = new Random();
    private final Map<String, Integer> start = new HashMap<>();
    private final Set<String> excursions = new HashSet<>();
    private volatile boolean running;
    private volatile Socket socket;
    private Thread thread;

    public StandInHub(JsonObject initialState, String sourceIp) {
        this.root = initialState.deepCopy();
        this.sourceIp = sourceIp;
        this.sn = root.getAsJsonObject("state").get("sn").getAsString();
        obj(root, "get");
    }

    /** Starts every hub of hubs.json, from 127.0.0.2, 127.0.0.3, ... */
    public static List<StandInHub> startAll(int appPort) {
        List<StandInHub> hubs = new ArrayList<>();
        JsonArray initial = loadInitial();
        for (int i = 0; i < initial.size(); i++) {
            StandInHub hub = new StandInHub(initial.get(i).getAsJsonObject(), "127.0.0." + (2 + i));
            hub.start(appPort);
            hubs.add(hub);
        }
        return hubs;
    }

    /** A fresh copy of hubs.json: class-path resource hub/hubs.json, else the file stubs/hub/hubs.json. */
    public static JsonArray loadInitial() {
        try (InputStream in = openInitial(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("hub/hubs.json not readable", e);
        }
    }

    private static InputStream openInitial() throws IOException {
        InputStream in = StandInHub.class.getClassLoader().getResourceAsStream("hub/hubs.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/hub/hubs.json"));
    }

    /** Connects to 127.0.0.1:appPort in the background, and again after each disconnect, until stop(). */
    public synchronized void start(int appPort) {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(() -> run(appPort), "stand-in hub " + sn);
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
        closeQuietly(socket);
        Thread t = thread;
        if (t != null) {
            t.interrupt();
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The live state ({"state":..., "get":...}); lock on it to change it. */
    public JsonObject state() {
        return root;
    }

    public String sourceIp() {
        return sourceIp;
    }

    // ---- connection ----

    private void run(int appPort) {
        while (running) {
            Socket s = new Socket();
            socket = s;
            try {
                s.bind(new InetSocketAddress(sourceIp, 0));
                s.connect(new InetSocketAddress("127.0.0.1", appPort), 5000);
                s.setTcpNoDelay(true);
                log("connected to port " + appPort);
                Thread reporter = new Thread(() -> reportLoop(s), "stand-in hub " + sn + " reports");
                reporter.setDaemon(true);
                reporter.start();
                try {
                    readLoop(s);
                } finally {
                    reporter.interrupt();
                }
            } catch (IOException e) {
                if (running && s.isConnected()) {
                    log("disconnected: " + e);
                }
            } finally {
                closeQuietly(s);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) throws IOException {
        byte[] header = ColorPalette.COMMAND_HEADER;
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        byte[] head = new byte[header.length + 2];
        while (running) {
            in.readFully(head);
            if (!Arrays.equals(Arrays.copyOf(head, header.length), header)) {
                throw new IOException("frame header " + Arrays.toString(head) + " does not match");
            }
            byte[] body = new byte[(head[header.length] & 0xFF) | (head[header.length + 1] & 0xFF) << 8];
            in.readFully(body);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty() || text.equals("ack")) {
                continue;
            }
            JsonObject request;
            try {
                JsonReader reader = new JsonReader(new java.io.StringReader(text));
                reader.setLenient(true);
                request = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                log("unreadable frame: " + text);
                continue;
            }
            List<String> replies;
            synchronized (root) {
                replies = handle(request, text);
            }
            for (String reply : replies) {
                send(s, reply);
            }
        }
    }

    private void reportLoop(Socket s) {
        try {
            while (running && !s.isClosed()) {
                Thread.sleep(REPORT_MS);
                List<String> messages;
                synchronized (root) {
                    messages = report();
                }
                for (String message : messages) {
                    send(s, message);
                }
            }
        } catch (InterruptedException e) {
            // connection ended
        } catch (IOException e) {
            closeQuietly(s);
        }
    }

    /** HEADER + [len & 0xFF, len >> 8 & 0xFF] + UTF-8 body, written whole. */
    private void send(Socket s, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        if (body.length > 0xFFFF) {
            throw new IOException("frame body too long: " + body.length);
        }
        if (body.length > 20 * 1024) {
            log("frame over 20 KB: " + body.length);
        }
        byte[] header = ColorPalette.COMMAND_HEADER;
        byte[] frame = new byte[header.length + 2 + body.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        frame[header.length] = (byte) (body.length & 0xFF);
        frame[header.length + 1] = (byte) ((body.length >> 8) & 0xFF);
        System.arraycopy(body, 0, frame, header.length + 2, body.length);
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }

    // ---- commands ----

    private List<String> handle(JsonObject req, String raw) {
        String cmd = text(req, "cmd");
        if (cmd == null) {
            return List.of();
        }
        JsonObject state = root.getAsJsonObject("state");
        JsonObject get = root.getAsJsonObject("get");
        long id = req.has("id") ? req.get("id").getAsLong() : Long.MIN_VALUE;
        switch (cmd) {
            case "state":
                return one(message("state", req, state));
            case "setTime": {
                JsonObject reply = req.deepCopy();
                reply.addProperty("sn", sn);
                reply.addProperty("timestamp", now());
                return one(reply);
            }
            case "setName":
                copy(req, state, "name");
                copy(req, state, "nameSeq");
                return List.of(raw);
            case "setDeviceName":
                forUnit(id, true, u -> copy(req, u, "name"));
                return List.of(raw);
            case "setDeviceType":
                forUnit(id, true, u -> copy(req, u, "type"));
                return List.of(raw);
            case "setPumpColor":
                forUnit(id, true, u -> copy(req, u, "color"));
                return List.of(raw);
            case "addPumpValve":
            case "delPumpValve":
                return one(pumpValve(cmd, req, id, cmd.startsWith("add")));
            case "setTankSensor":
            case "delTankSensor":
                return one(tankSensor(cmd, req, id, cmd.startsWith("set")));
            case "deleteDevice":
                deleteDevice(id);
                return one(message(cmd, req, null));
            case "findLocation":
                return one(message(cmd, req, null));
            case "getDeviceList": {
                // "unpack": true in the stored list → one frame per device (PROTOCOL.md getDeviceList (b))
                JsonObject stored = obj(get, cmd);
                JsonArray list = arr(stored, "list");
                if (!stored.has("unpack") || list.size() == 0) {
                    break;
                }
                List<String> frames = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    JsonObject frame = message(cmd, req, null);
                    frame.addProperty("msgid", i < list.size() - 1 ? "123456up" : "123456");
                    frame.addProperty("unpackId", i + 1);
                    frame.addProperty("unpackAll", list.size());
                    frame.add("data", list.get(i).deepCopy());
                    frames.add(frame.toString());
                }
                return frames;
            }
            case "addRecipe": {
                JsonArray recipes = arr(obj(get, "getRecipeList"), "list");
                long newId = 0;
                for (JsonElement e : recipes) {
                    newId = Math.max(newId, idOf(e.getAsJsonObject()));
                }
                JsonObject recipe = new JsonObject();
                recipe.addProperty("id", newId + 1);
                recipe.addProperty("name", req.has("name") ? req.get("name").getAsString() : "");
                recipe.addProperty("color", 1);
                recipes.add(recipe);
                return one(message(cmd, req, recipe));
            }
            case "delRecipe":
                removeIf(arr(obj(get, "getRecipeList"), "list"), o -> idOf(o) == id);
                obj(get, "getRecipeSetting").remove(String.valueOf(id));
                return one(message(cmd, req, null));
            case "getRecipeListAll": {
                JsonArray all = new JsonArray();
                for (JsonElement e : arr(obj(get, "getRecipeList"), "list")) {
                    JsonObject key = new JsonObject();
                    key.addProperty("id", idOf(e.getAsJsonObject()));
                    all.add(stored("getRecipeSetting", key).deepCopy());
                }
                JsonObject body = new JsonObject();
                body.add("list", all);
                return one(message(cmd, req, body));
            }
            default:
                break;
        }
        if (cmd.startsWith("get")) {
            return one(message(cmd, req, stored(cmd, req)));
        }
        if (cmd.startsWith("set")) {
            JsonObject target = stored("get" + cmd.substring(3), req);
            if (target != null) {
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (!NOT_MERGED.contains(e.getKey())) {
                        target.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                afterSet(cmd, target);
            }
            return List.of(raw);
        }
        return List.of();
    }

    /** Keeps the lists in step with a saved device setting, recipe or tank, and the report with a saved system setting. */
    private void afterSet(String cmd, JsonObject saved) {
        if (cmd.equals("setDeviceSetting")) {
            // manual on (1) starts the countdown from the on-time; off or auto clears it
            boolean manualOn = saved.has("manual") && saved.get("manual").getAsInt() == 1 && saved.has("manualOnTime");
            saved.addProperty("manualOnLeftTime", manualOn ? saved.get("manualOnTime").getAsInt() : 0);
            forUnit(idOf(saved), true, u -> {
                if (u != saved) {
                    for (String field : new String[]{"name", "type", "color", "manual"}) {
                        copy(saved, u, field);
                    }
                }
            });
        } else if (cmd.equals("setRecipeSetting")) {
            for (JsonElement e : arr(obj(root.getAsJsonObject("get"), "getRecipeList"), "list")) {
                if (idOf(e.getAsJsonObject()) == idOf(saved)) {
                    copy(saved, e.getAsJsonObject(), "name");
                    copy(saved, e.getAsJsonObject(), "color");
                }
            }
        } else if (cmd.equals("setTankInfo") && saved.has("name") && !saved.get("name").getAsString().isEmpty()) {
            for (JsonElement e : items(root.getAsJsonObject("state"), "pool")) {
                JsonObject pool = e.getAsJsonObject();
                if (pool.has("no") && pool.get("no").getAsLong() == saved.get("tankNo").getAsLong()) {
                    copy(saved, pool, "name");
                }
            }
        } else if (cmd.equals("setSysSetting")) {
            copy(saved, root.getAsJsonObject("state"), "maintain");
            copy(saved, root.getAsJsonObject("state"), "ntpzone");
        }
    }

    /** The object served for a get command, created when missing (keyed ones from the request's key). */
    private JsonObject stored(String getCmd, JsonObject req) {
        JsonObject get = root.getAsJsonObject("get");
        String keyField = KEYS.get(getCmd);
        if (keyField == null) {
            return obj(get, getCmd);
        }
        JsonElement keyValue = req.get(keyField);
        if (keyValue == null || !keyValue.isJsonPrimitive()) {
            return null;
        }
        String key = keyValue.getAsJsonPrimitive().isNumber() ? String.valueOf(keyValue.getAsLong()) : keyValue.getAsString();
        JsonObject map = obj(get, getCmd);
        if (!map.has(key)) {
            map.add(key, fallback(getCmd, key, map));
        }
        return map.getAsJsonObject(key);
    }

    private JsonObject fallback(String getCmd, String key, JsonObject map) {
        JsonObject o = new JsonObject();
        switch (getCmd) {
            case "getTankInfo": {
                o.addProperty("tankNo", Long.parseLong(key));
                o.addProperty("name", "");
                JsonObject pump = new JsonObject();
                pump.addProperty("id", 0);
                pump.addProperty("name", "");
                pump.addProperty("color", 0);
                pump.add("valve", new JsonArray());
                o.add("pump", pump);
                o.add("tankSensor", new JsonArray());
                o.add("inlineSensor", new JsonArray());
                return o;
            }
            case "getPoolAlarmSetting": {
                o.addProperty("typeS", key);
                JsonArray pools = new JsonArray();
                for (int i = 0; i < 4; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("min", 0);
                    item.addProperty("max", 0);
                    pools.add(item);
                }
                o.add("pool", pools);
                return o;
            }
            case "getRecipeSetting": {
                Iterator<Map.Entry<String, JsonElement>> first = map.entrySet().iterator();
                if (first.hasNext()) {
                    o = first.next().getValue().getAsJsonObject().deepCopy();
                } else {
                    o.add("line1", new JsonObject());
                    o.add("line2", new JsonObject());
                }
                o.addProperty("id", Long.parseLong(key));
                for (JsonElement e : arr(obj(root.getAsJsonObject("get"), "getRecipeList"), "list")) {
                    if (String.valueOf(idOf(e.getAsJsonObject())).equals(key)) {
                        copy(e.getAsJsonObject(), o, "name");
                        copy(e.getAsJsonObject(), o, "color");
                    }
                }
                return o;
            }
            case "getDeviceSetting": {
                long id = Long.parseLong(key);
                o.addProperty("id", id);
                o.addProperty("name", "");
                o.addProperty("model", "BH-IO");
                o.addProperty("manualOnTime", 600);
                o.addProperty("firstStartAt", "20240101080000");
                o.add("list", new JsonArray());
                o.add("valve", new JsonArray());
                for (JsonElement e : arr(obj(root.getAsJsonObject("get"), "getDeviceList"), "list")) {
                    JsonObject device = e.getAsJsonObject();
                    for (JsonObject unit : withPorts(device)) {
                        if (idOf(unit) == id) {
                            o.addProperty("mainType", device.get("mainType").getAsInt());
                            for (String field : new String[]{"name", "type", "color", "manual", "isAutoFillValve"}) {
                                copy(unit, o, field);
                            }
                            o.addProperty("funcName", o.get("name").getAsString());
                            if (unit.has("valve")) {
                                o.add("valve", unit.get("valve").deepCopy());
                            }
                        }
                    }
                }
                return o;
            }
            default:
                return o;
        }
    }

    private JsonObject pumpValve(String cmd, JsonObject req, long pumpId, boolean add) {
        JsonElement valveId = req.get("valveId");
        JsonArray[] result = {null};
        forUnit(pumpId, false, u -> {
            JsonArray valves = arr(u, "valve");
            removeIf(valves, null, valveId);
            if (add && valveId != null) {
                valves.add(valveId.getAsLong());
            }
            if (result[0] == null) {
                result[0] = valves;
            }
        });
        JsonObject body = new JsonObject();
        body.addProperty("id", pumpId);
        body.add("valve", result[0] != null ? result[0].deepCopy() : new JsonArray());
        return message(cmd, req, body);
    }

    private JsonObject tankSensor(String cmd, JsonObject req, long sensorId, boolean set) {
        JsonObject tank = stored("getTankInfo", req);
        if (tank != null) {
            JsonArray tankSensors = arr(tank, "tankSensor");
            JsonArray inlineSensors = arr(tank, "inlineSensor");
            if (set) {
                JsonArray target = req.has("type") && req.get("type").getAsInt() == 2 ? inlineSensors : tankSensors;
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : arr(obj(root.getAsJsonObject("get"), "getSensorList"), "list")) {
                    if (idOf(e.getAsJsonObject()) == sensorId) {
                        found.add(e.getAsJsonObject());
                    }
                }
                if (found.isEmpty()) {
                    JsonObject unknown = new JsonObject();
                    unknown.addProperty("id", sensorId);
                    unknown.addProperty("mid", sensorId);
                    unknown.addProperty("name", "Sensor " + sensorId);
                    unknown.addProperty("sensorType", "");
                    unknown.addProperty("value", NO_VALUE);
                    found.add(unknown);
                }
                for (JsonObject sensor : found) {
                    String type = text(sensor, "sensorType");
                    boolean present = false;
                    for (JsonElement e : target) {
                        present |= idOf(e.getAsJsonObject()) == sensorId && String.valueOf(type).equals(String.valueOf(text(e.getAsJsonObject(), "sensorType")));
                    }
                    if (!present) {
                        JsonObject entry = new JsonObject();
                        for (String field : new String[]{"id", "sensorType", "name", "value", "mid"}) {
                            copy(sensor, entry, field);
                        }
                        target.add(entry);
                    }
                }
            } else {
                removeIf(tankSensors, o -> idOf(o) == sensorId);
                removeIf(inlineSensors, o -> idOf(o) == sensorId);
            }
        }
        JsonObject body = new JsonObject();
        copy(req, body, "tankNo");
        copy(req, body, "id");
        copy(req, body, "type");
        return message(cmd, req, body);
    }

    private void deleteDevice(long id) {
        JsonObject get = root.getAsJsonObject("get");
        Set<Long> gone = new HashSet<>();
        removeIf(arr(obj(get, "getDeviceList"), "list"), device -> {
            if (idOf(device) != id) {
                return false;
            }
            for (JsonObject unit : withPorts(device)) {
                gone.add(idOf(unit));
            }
            return true;
        });
        for (long goneId : gone) {
            obj(get, "getDeviceSetting").remove(String.valueOf(goneId));
        }
        for (JsonElement pool : items(root.getAsJsonObject("state"), "pool")) {
            removeIf(items(pool.getAsJsonObject(), "workingList"), w -> gone.contains(idOf(w)));
        }
    }

    /**
     * Every object that stands for the device or port id: list entries, its device setting and tank
     * pumps, and (withStatus) the pools' workingList entries.
     */
    private void forUnit(long id, boolean withStatus, Consumer<JsonObject> action) {
        JsonObject get = root.getAsJsonObject("get");
        for (JsonElement e : arr(obj(get, "getDeviceList"), "list")) {
            for (JsonObject unit : withPorts(e.getAsJsonObject())) {
                if (idOf(unit) == id) {
                    action.accept(unit);
                }
            }
        }
        JsonObject setting = obj(get, "getDeviceSetting").getAsJsonObject(String.valueOf(id));
        if (setting != null) {
            action.accept(setting);
        }
        for (Map.Entry<String, JsonElement> tank : obj(get, "getTankInfo").entrySet()) {
            JsonObject pump = tank.getValue().getAsJsonObject().getAsJsonObject("pump");
            if (pump != null && idOf(pump) == id) {
                action.accept(pump);
            }
        }
        if (withStatus) {
            for (JsonElement pool : items(root.getAsJsonObject("state"), "pool")) {
                for (JsonElement w : items(pool.getAsJsonObject(), "workingList")) {
                    if (idOf(w.getAsJsonObject()) == id) {
                        action.accept(w.getAsJsonObject());
                    }
                }
            }
        }
    }

    private static List<JsonObject> withPorts(JsonObject device) {
        List<JsonObject> units = new ArrayList<>();
        units.add(device);
        if (device.has("port") && device.get("port").isJsonArray()) {
            for (JsonElement port : device.getAsJsonArray("port")) {
                units.add(port.getAsJsonObject());
            }
        }
        return units;
    }

    // ---- reports and alarms ----

    /** Drifts the readings, then returns any new reportWarning followed by the report. */
    private List<String> report() {
        JsonObject state = root.getAsJsonObject("state");
        JsonObject get = root.getAsJsonObject("get");
        JsonObject config = obj(get, "getAlarmSetting");
        List<String> out = new ArrayList<>();
        String name = text(state, "name");
        if (sn.startsWith("BHE")) {
            for (Drift d : ROOM_DRIFT) {
                drift(state, "", d);
            }
            String time = state.has("dayNight") && state.get("dayNight").getAsInt() == 1 ? "night" : "day";
            for (Check c : ROOM_CHECKS) {
                check(state, c, "", name, config.get(time + c.config() + "Min"), config.get(time + c.config() + "Max"),
                        config.get(time + c.config() + "En"), out);
            }
        }
        for (JsonElement e : items(state, "pool")) {
            JsonObject pool = e.getAsJsonObject();
            int no = pool.has("no") ? pool.get("no").getAsInt() : 1;
            for (Drift d : POOL_DRIFT) {
                drift(pool, "pool" + no + ".", d);
            }
            for (Check c : POOL_CHECKS) {
                JsonObject alarm = obj(get, "getPoolAlarmSetting").getAsJsonObject(c.config());
                JsonArray ranges = alarm == null ? new JsonArray() : arr(alarm, "pool");
                if (no >= 1 && no <= ranges.size()) {
                    JsonObject range = ranges.get(no - 1).getAsJsonObject();
                    check(pool, c, "pool" + no + ".", text(pool, "name"), range.get("min"), range.get("max"),
                            config.get(c.config() + "En"), out);
                }
            }
        }
        out.add(message("report", null, state).toString());
        return out;
    }

    private void drift(JsonObject holder, String prefix, Drift d) {
        if (!holder.has(d.field())) {
            return;
        }
        int value = holder.get(d.field()).getAsInt();
        if (value == NO_VALUE) {
            return;
        }
        int origin = start.computeIfAbsent(prefix + d.field(), k -> value);
        int next = value + random.nextInt(2 * d.step() + 1) - d.step();
        if (next > origin + d.span()) {
            next -= d.step();
        } else if (next < origin - d.span()) {
            next += d.step();
        }
        holder.addProperty(d.field(), next);
    }

    /** Sets field+"State" and reports a warning once per excursion out of [min, max]. */
    private void check(JsonObject holder, Check c, String prefix, String name, JsonElement min, JsonElement max,
                       JsonElement enabled, List<String> out) {
        if (!holder.has(c.field()) || min == null || max == null) {
            return;
        }
        int value = holder.get(c.field()).getAsInt();
        boolean on = enabled == null || enabled.getAsInt() != 0;
        boolean high = value > max.getAsInt();
        boolean outside = on && value != NO_VALUE && (high || value < min.getAsInt());
        holder.addProperty(c.field() + "State", outside ? 1 : 0);
        String key = prefix + c.field();
        if (!outside) {
            excursions.remove(key);
        } else if (excursions.add(key)) {
            JsonObject warning = new JsonObject();
            warning.addProperty("cmd", "reportWarning");
            warning.addProperty("msgid", "123456");
            warning.addProperty("sn", sn);
            warning.addProperty("type", c.type());
            warning.addProperty("warning", high ? c.high() : c.high() + 1);
            warning.addProperty("name", name == null ? "" : name);
            warning.addProperty("value", value);
            warning.addProperty("ntpzone", ntpzone());
            warning.addProperty("timestamp", now());
            out.add(warning.toString());
        }
    }

    // ---- helpers ----

    /** {cmd, msgid, sn, fields of body..., timestamp}. */
    private JsonObject message(String cmd, JsonObject req, JsonObject body) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        String msgid = req == null ? null : text(req, "msgid");
        m.addProperty("msgid", msgid == null ? "123456" : msgid);
        m.addProperty("sn", sn);
        if (body != null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!m.has(e.getKey())) {
                    m.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        m.addProperty("timestamp", now());
        return m;
    }

    private String ntpzone() {
        String zone = text(root.getAsJsonObject("state"), "ntpzone");
        return zone == null ? "+00:00" : zone;
    }

    private static List<String> one(JsonObject reply) {
        return List.of(reply.toString());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static long idOf(JsonObject o) {
        JsonElement id = o.get("id");
        return id != null && id.isJsonPrimitive() ? id.getAsLong() : Long.MIN_VALUE;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static void copy(JsonObject from, JsonObject to, String field) {
        if (from.has(field)) {
            to.add(field, from.get(field).deepCopy());
        }
    }

    private static JsonObject obj(JsonObject parent, String field) {
        if (!parent.has(field) || !parent.get(field).isJsonObject()) {
            parent.add(field, new JsonObject());
        }
        return parent.getAsJsonObject(field);
    }

    /** The array field, or an empty detached one when it is missing (nothing is added). */
    private static JsonArray items(JsonObject parent, String field) {
        JsonElement e = parent.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray arr(JsonObject parent, String field) {
        if (!parent.has(field) || !parent.get(field).isJsonArray()) {
            parent.add(field, new JsonArray());
        }
        return parent.getAsJsonArray(field);
    }

    private interface Match {
        boolean test(JsonObject o);
    }

    private static void removeIf(JsonArray array, Match match) {
        removeIf(array, match, null);
    }

    /** Removes the objects that match, or (match == null) the numbers equal to value. */
    private static void removeIf(JsonArray array, Match match, JsonElement value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement e = array.get(i);
            boolean hit = match != null ? e.isJsonObject() && match.test(e.getAsJsonObject())
                    : value != null && e.isJsonPrimitive() && e.getAsLong() == value.getAsLong();
            if (hit) {
                array.remove(i);
            }
        }
    }

    private void log(String line) {
        System.err.println("[stand-in hub " + sn + " @" + sourceIp + "] " + line);
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Runs the hubs of hubs.json against an app listening on the given port until killed. */
    public static void main(String[] args) throws InterruptedException {
        startAll(Integer.parseInt(args[0]));
        Thread.currentThread().join();
    }
}

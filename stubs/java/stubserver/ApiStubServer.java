// Stand-in for the backend the app and the keyboard call, which can't be had here: a small HTTP
// server on 127.0.0.1 over stubs/data/wallets.json (wallets and the NFTs each holds) that computes
// every answer from that data, and serves the media files in stubs/media. The app and the keyboard
// reach it when the system property nftkeyboard.server holds its URL (see Constants.serverUrl).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ApiStubServer {

    static class Nft {
        String name;
        String content_type;
        List<String> categories;
        int width;
        int height;
        String media;
    }

    static class Wallet {
        String address;
        String ens;
        List<Nft> nfts;
    }

    static class Data {
        List<Wallet> wallets;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Path mediaDir;
    private final HttpServer server;
    /** Wallets recorded by uploadNFT, address or ENS name to its chain. */
    public final Map<String, String> connected = new ConcurrentHashMap<>();

    public ApiStubServer(Path dataFile, Path mediaDir, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = gson.fromJson(reader, Data.class);
        }
        this.mediaDir = mediaDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v4/kulfy/getTrendingKeywords", ex -> reply(ex, 200, trending(query(ex))));
        server.createContext("/v4/gifs/getTrendingKeywords", ex -> reply(ex, 200, trending(query(ex))));
        server.createContext("/v4/alnonor/searchNFTs", ex -> reply(ex, 200, search(query(ex))));
        server.createContext("/v4/content/searchNFTs", ex -> reply(ex, 200, search(query(ex))));
        server.createContext("/v4/gifs/getTags", ex -> reply(ex, 200, tags(query(ex))));
        server.createContext("/v5/kulfy/uploadNFT", this::upload);
        server.createContext("/media/", this::media);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** The wallet named by address or ENS name, any case; an unknown one holds nothing. */
    private List<Nft> nftsOf(String address) {
        for (Wallet wallet : data.wallets) {
            if (wallet.address.equalsIgnoreCase(address) || (wallet.ens != null && wallet.ens.equalsIgnoreCase(address))) {
                return wallet.nfts;
            }
        }
        return Collections.emptyList();
    }

    /** The wallet's categories, most frequent first (ties by name). */
    private Map<String, Object> trending(Map<String, String> q) {
        Map<String, Integer> counts = new HashMap<>();
        for (Nft nft : nftsOf(q.getOrDefault("address", ""))) {
            nft.categories.forEach(c -> counts.merge(c, 1, Integer::sum));
        }
        List<String> words = counts.keySet().stream()
                .sorted((a, b) -> counts.get(b) - counts.get(a) != 0 ? counts.get(b) - counts.get(a) : a.compareTo(b))
                .collect(Collectors.toList());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("trending_words", words);
        body.put("trending_words_en", words);
        return body;
    }

    /** exact=true matches a category; otherwise a part of a category or of the name. */
    private Map<String, Object> search(Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        boolean exact = !"false".equals(q.get("exact"));
        int skip = Integer.parseInt(q.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        List<Nft> all = nftsOf(q.getOrDefault("address", ""));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Nft nft = all.get(i);
            boolean match = nft.categories.stream().anyMatch(c -> exact ? c.equalsIgnoreCase(keyword) : c.toLowerCase(Locale.ROOT).contains(keyword))
                    || (!exact && nft.name.toLowerCase(Locale.ROOT).contains(keyword));
            if (match) {
                matches.add(item(q.getOrDefault("address", ""), i, nft));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", matches.subList(Math.min(skip, matches.size()), Math.min(skip + limit, matches.size())));
        body.put("results_count", matches.size());
        return body;
    }

    private Map<String, Object> item(String address, int index, Nft nft) {
        String media = url() + "/media/" + nft.media;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", index + 1);
        item.put("alnonor_id", Integer.toHexString(address.toLowerCase(Locale.ROOT).hashCode()) + "-" + (index + 1));
        item.put("name", nft.name);
        item.put("content_type", nft.content_type);
        item.put("category", nft.categories);
        item.put("width", nft.width);
        item.put("height", nft.height);
        item.put("image_url", media);
        item.put("share_url", media);
        if ("gif".equals(nft.content_type)) {
            item.put("gif_url", media);
            item.put("original_gif", media);
        } else {
            item.put("image_thumbnail_url", media);
        }
        return item;
    }

    /** Categories that contain the tag, of the wallet when one is named, else of every wallet. */
    private List<Map<String, String>> tags(Map<String, String> q) {
        String tag = q.getOrDefault("tag", "").toLowerCase(Locale.ROOT);
        List<Nft> nfts = q.containsKey("address") && !nftsOf(q.get("address")).isEmpty() ? nftsOf(q.get("address"))
                : data.wallets.stream().flatMap(w -> w.nfts.stream()).collect(Collectors.toList());
        Set<String> found = nfts.stream().flatMap(n -> n.categories.stream())
                .filter(c -> c.toLowerCase(Locale.ROOT).contains(tag))
                .collect(Collectors.toCollection(java.util.TreeSet::new));
        return found.stream().map(c -> Collections.singletonMap("tag", c)).collect(Collectors.toList());
    }

    private void upload(HttpExchange ex) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            request = gson.fromJson(reader, JsonObject.class);
        }
        String address = request == null || !request.has("address") || request.get("address").isJsonNull()
                ? "" : request.get("address").getAsString().trim();
        if (address.isEmpty()) {
            reply(ex, 400, Collections.singletonMap("message", "address is required"));
            return;
        }
        String chain = request.has("chain") ? request.get("chain").getAsString() : "";
        connected.put(address, chain);
        reply(ex, 200, Collections.singletonMap("message", nftsOf(address).size() + " NFTs found for " + address));
    }

    private void media(HttpExchange ex) throws IOException {
        Path file = mediaDir.resolve(ex.getRequestURI().getPath().substring("/media/".length())).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
            reply(ex, 404, Collections.singletonMap("message", "not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".gif") ? "image/gif" : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server from the project root: java stubserver.ApiStubServer [port] */
    public static void main(String[] args) throws IOException {
        ApiStubServer server = new ApiStubServer(Paths.get("stubs/data/wallets.json"), Paths.get("stubs/media").toAbsolutePath(),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.url());
    }
}

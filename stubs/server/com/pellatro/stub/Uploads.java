package com.pellatro.stub;

/*
 * Stand-in for the outside services the app uploads to, part of BackendServer: the log upload
 * (Loggly's bulk API, loggly/bulk/{token}) keeps the log lines it gets, and the analytics client
 * (Segment: segment/v1/projects/{key}/settings, segment/v1/import) gets its settings and keeps
 * the events of each batch.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Uploads {

    /** The Segment write key of the app's brand (res/values/config.xml). */
    static final String SEGMENT_WRITE_KEY = "local-segment-key";

    private final String logToken;
    private final List<String> logLines = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();

    /** @param logToken the token the backend's settings hand the app for its log upload */
    Uploads(String logToken) {
        this.logToken = logToken;
    }

    synchronized List<String> logLines() {
        return new ArrayList<>(logLines);
    }

    synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /**
     * Segment's project settings (GET v1/projects/{key}/settings) and batch upload (POST v1/import,
     * a gzipped JSON body, the write key as basic auth user); another key is refused.
     */
    synchronized MockResponse segment(String path, RecordedRequest request) {
        if (path.equals("v1/projects/" + SEGMENT_WRITE_KEY + "/settings")) {
            JsonObject segment = new JsonObject();
            segment.addProperty("apiKey", SEGMENT_WRITE_KEY);
            segment.addProperty("apiHost", "api.segment.io/v1");
            JsonObject integrations = new JsonObject();
            integrations.add("Segment.io", segment);
            JsonObject settings = new JsonObject();
            settings.add("integrations", integrations);
            settings.add("plan", new JsonObject());
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(settings.toString());
        }
        String auth = "Basic " + Base64.getEncoder().encodeToString((SEGMENT_WRITE_KEY + ":").getBytes(StandardCharsets.UTF_8));
        if (!path.equals("v1/import") || !auth.equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        try (Reader body = new InputStreamReader("gzip".equals(request.getHeader("Content-Encoding"))
                ? new GZIPInputStream(request.getBody().inputStream()) : request.getBody().inputStream(), StandardCharsets.UTF_8)) {
            for (JsonElement event : JsonParser.parseReader(body).getAsJsonObject().getAsJsonArray("batch")) {
                events.add(event.getAsJsonObject());
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody("{}");
    }

    /**
     * POST loggly/bulk/{token}: one log line per row of the body (CRLF between rows). Only the
     * settings' token with the app's tag header is taken, and answered as Loggly does.
     */
    synchronized MockResponse logBulk(String token, RecordedRequest request, String body) {
        JsonObject answer = new JsonObject();
        if (!logToken.equals(token) || !"Android".equals(request.getHeader("X-LOGGLY-TAG"))) {
            answer.addProperty("response", "Forbidden");
            return new MockResponse().setResponseCode(403).setBody(answer.toString());
        }
        logLines.addAll(Arrays.asList(body.split("\r\n")));
        answer.addProperty("response", "ok");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }
}

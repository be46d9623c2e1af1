/*
 * Keeps POST responses on disk, which OkHttp's own cache declines, so a repeated form request can
 * be answered locally. Each entry is keyed by key(request) and holds two values: a text block of
 * status, protocol, timestamps and headers, and the raw body. Callers go through internalCache.
 * Its put writes the metadata at once and returns a sink for the body, and the entry becomes
 * readable only after that sink is closed. Its get rebuilds a Response from both values.
 */
package com.evdanix.teach_material.net;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.io.FileSystem;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A disk cache of POST answers, which OkHttp's own cache keeps only for GET: an answer is kept
 * under its request's url and body (in the "post" folder of the given directory), read back
 * through {@link #internalCache} by PostCacheInterceptor.
 */
public class PostCache {
    /**
     * Opened with two values per entry: index 0 is the metadata text and index 1 the body bytes.
     */
    private final DiskLruCache cache;

    public final InternalCache internalCache = new InternalCache() {
        @Override
        public Response get(Request request) throws IOException {
            // A null snapshot means there is no committed entry for this key, including an entry
            // whose body sink was never closed.
            DiskLruCache.Snapshot snapshot = cache.get(key(request));
            if (snapshot == null) {
                return null;
            }
            try {
                // Lines are read in the exact order put writes them. A missing newline makes
                // readUtf8LineStrict throw, and a non-numeric line makes the parse throw, so a
                // damaged entry ends in an exception, not a partial response.
                BufferedSource meta = Okio.buffer(snapshot.getSource(0));
                int code = Integer.parseInt(meta.readUtf8LineStrict());
                String message = meta.readUtf8LineStrict();
                Protocol protocol = Protocol.get(meta.readUtf8LineStrict());
                long sentAt = Long.parseLong(meta.readUtf8LineStrict());
                long receivedAt = Long.parseLong(meta.readUtf8LineStrict());
                int count = Integer.parseInt(meta.readUtf8LineStrict());
                Headers.Builder headers = new Headers.Builder();
                for (int i = 0; i < count; i++) {
                    // Each stored line has the form "name: value", which add(String) splits back
                    // into one header.
                    headers.add(meta.readUtf8LineStrict());
                }
                byte[] body = Okio.buffer(snapshot.getSource(1)).readByteArray();
                // The media type is restored from the stored Content-Type header; without that
                // header the body has no type.
                String type = headers.get("Content-Type");
                return new Response.Builder()
                        .request(request).protocol(protocol).code(code).message(message)
                        .headers(headers.build())
                        .body(ResponseBody.create(type == null ? null : MediaType.parse(type), body))
                        .sentRequestAtMillis(sentAt).receivedResponseAtMillis(receivedAt)
                        .build();
            } finally {
                // Releases the snapshot even when parsing fails; by then the body is already
                // copied into a byte array.
                snapshot.close();
            }
        }

        @Override
        public CacheRequest put(Response response) throws IOException {
            if (!"POST".equals(response.request().method())) {
                return null;
            }
            // edit returns null while another editor holds the same key, and then nothing is
            // cached.
            final DiskLruCache.Editor editor = cache.edit(key(response.request()));
            if (editor == null) {
                return null;
            }
            BufferedSink meta = Okio.buffer(editor.newSink(0));
            meta.writeUtf8(response.code() + "\n" + response.message() + "\n" + response.protocol() + "\n"
                    + response.sentRequestAtMillis() + "\n" + response.receivedResponseAtMillis() + "\n"
                    + response.headers().size() + "\n");
            for (int i = 0; i < response.headers().size(); i++) {
                meta.writeUtf8(response.headers().name(i) + ": " + response.headers().value(i) + "\n");
            }
            // The metadata is complete before any body byte is written; the header-count line
            // tells get how many header lines follow.
            meta.close();
            final Sink body = new ForwardingSink(editor.newSink(1)) {
                @Override
                public void close() throws IOException {
                    super.close();
                    // Committing on close publishes the entry only after the caller has written
                    // and closed the whole body; abort discards it instead.
                    editor.commit();
                }
            };
            return new CacheRequest() {
                @Override
                public Sink body() {
                    return body;
                }

                @Override
                public void abort() {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                    }
                }
            };
        }

        @Override
        public void remove(Request request) throws IOException {
            cache.remove(key(request));
        }

        // These callbacks do nothing, so a conditional revalidation never refreshes an entry.
        @Override
        public void update(Response cached, Response network) {
        }

        @Override
        public void trackConditionalCacheHit() {
        }

        @Override
        public void trackResponse(CacheStrategy cacheStrategy) {
        }
    };

    public PostCache(File directory, long maxSize) {
        // The "post" subfolder holds entries with app version 1 and two values each, capped at
        // maxSize bytes.
        cache = DiskLruCache.create(FileSystem.SYSTEM, new File(directory, "post"), 1, 2, maxSize);
    }

    /** The md5 of the url and the body's bytes, in hex (the key form DiskLruCache accepts). */
    static String key(Request request) throws IOException {
        // Headers are not part of the key, so two POSTs to the same url with the same form body,
        // e.g. currentPage=1&showCount=10&type=2, share one entry whatever their headers.
        Buffer buffer = new Buffer().writeUtf8(request.url().toString());
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        return buffer.md5().hex();
    }
}

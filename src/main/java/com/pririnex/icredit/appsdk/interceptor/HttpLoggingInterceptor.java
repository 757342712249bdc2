/*
 * Logs each OkHttp request and its response to a pluggable Logger at one of four nested verbosity
 * levels. NONE passes the call straight through. BASIC logs the start line and the response status
 * line. HEADERS adds request headers and an END marker. BODY also prints the request body, decoded
 * with the content type's charset or UTF-8, but skips encoded and multipart bodies. The response
 * line reports the code, the message and the time taken by the rest of the chain.
 */
package com.pririnex.icredit.appsdk.interceptor;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Platform;

import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    private final Logger logger;
    /**
     * Read once per intercept call into a local, so a setLevel from another thread applies to the
     * next request rather than partway through one. It starts at NONE, so nothing is logged until
     * a level is set.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0?"HTTP/1.0":"HTTP/1.1";
    }

    /**
     * True for any Content-Encoding other than identity, compared ignoring case (e.g. gzip). Such
     * bodies are compressed bytes that a string decode would garble, so BODY level omits them.
     */
    private boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Rejects null with NullPointerException so the level is never null. Returns this for
     * chaining.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if(level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        } else {
            this.level = level;
            return this;
        }
    }

    public Response intercept(Interceptor.Chain chain) throws IOException , ConnectException {
        Level currentLevel = this.level;
        Request request = chain.request();
        if(currentLevel == Level.NONE) {
            return chain.proceed(request);
        } else {
            // Levels nest: BODY implies headers, and HEADERS implies the start line.
            boolean logBody = currentLevel == Level.BODY;
            boolean logHeaders = logBody || currentLevel == Level.HEADERS;
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            String requestStartMessage = request.method() + ' ' + request.url();
            // The size is shown only at BASIC. A POST with a 12-byte body logs "POST <url>
            // (12-byte body)". contentLength gives -1 when the length is unknown.
            if(!logHeaders && hasRequestBody) {
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
            }

            this.logger.log(requestStartMessage);
            if(logHeaders) {
                Headers headers = request.headers();
                for(int i = 0, count = headers.size(); i < count; i++) {
                    this.logger.log(headers.name(i) + ": " + headers.value(i));
                }

                // The body is copied into a fresh Buffer and decoded. The END marker in the else
                // branch appears only when there is no body or the level is HEADERS.
                if(logBody && hasRequestBody) {
                    if(this.hasEncodedBody(request.headers())) {
                        this.logger.log("--> END " + request.method() + " (encoded body omitted)");
                    } else if(!(request.body() instanceof MultipartBody)) {
                        // multipart bodies are not logged
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = UTF8_CHARSET;
                        MediaType contentType = requestBody.contentType();
                        if(contentType != null) {
                            charset = contentType.charset(UTF8_CHARSET);
                        }

                        this.logger.log(buffer.readString(charset));
                    }
                } else {
                    this.logger.log("--> END " + request.method());
                }
            }

            // Timing covers only chain.proceed, so it measures the later interceptors and the
            // network, not the logging above. An exception from proceed propagates with no
            // response line logged.
            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            this.logger.log(response.code() + " " + response.message() + " (" + tookMs + "ms" + ')');
            return response;
        }
    }

    public static enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY;

        private Level() {
        }
    }

    public interface Logger {
        /**
         * The default sink writes through OkHttp's Platform logger.
         */
        HttpLoggingInterceptor.Logger DEFAULT = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Platform.get().log(message);
            }
        };

        void log(String message);
    }
}

package com.fenveto.xiu;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Serves the stand-in server of stubs/ on loopback, with BaseApi's four hosts pointed at it, keeps
 * the requests that it gets, and answers none while down is set. A request whose address holds held
 * waits while it does; answer, when set, is sent in place of the stand-in's.
 */
public final class TestServer {

    public static final List<URI> REQUESTS = new CopyOnWriteArrayList<>();
    public static volatile boolean down;
    public static volatile String held;
    public static volatile String answer;

    static {
        try {
            HttpHandler handler = StandInServer.handler("stubs/standin/catalogue.json");
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                REQUESTS.add(exchange.getRequestURI());
                while (held != null && exchange.getRequestURI().toString().contains(held)) {
                    LockSupport.parkNanos(10_000_000);
                }
                if (down) {
                    exchange.close();
                } else if (answer != null) {
                    byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                } else {
                    handler.handle(exchange);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            for (String setting : new String[]{"xiu.url", "xiu.get.url", "xiu.news.url", "xiu.mz.url"}) {
                System.setProperty(setting, "http://localhost:" + server.getAddress().getPort() + "/");
            }
        } catch (Exception ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    /**
     * Runs the main thread, where the answers arrive, until done holds; fails after about ten seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail();
    }

    /**
     * Checks that the last request to path sent each of the parameters, given as name=value.
     */
    public static void assertSent(String path, String... parameters) {
        URI last = REQUESTS.stream().filter(uri -> uri.getPath().equals(path)).reduce((first, second) -> second).get();
        for (String parameter : parameters) {
            assertTrue(parameter, ("&" + last.getQuery() + "&").contains("&" + parameter + "&"));
        }
    }
}

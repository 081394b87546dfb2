package com.dorneto.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.rxbus.RxBus;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import server.HcxServer;

/**
 * Starts the backend stand-in on 127.0.0.1 with a fresh seed, and points the app at it. The app reads
 * hcx.base.url once, so every restart keeps the first port.
 */
public final class TestBackend {
    private static HcxServer server;
    private static int port;
    private static Application application;

    private TestBackend() {
    }

    public static void restart() throws Exception {
        // A new process (each test's new Application) has a new bus: screens left open by an earlier test no
        // longer hear this test's events.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            Field bus = RxBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
        if (server != null) {
            server.stop();
        }
        server = HcxServer.start(port);
        port = server.getPort();
        System.setProperty("hcx.base.url", server.getBaseUrl());
    }

    /**
     * Takes the backend away (the app's requests then fail to connect); restart() brings it back on the same port.
     */
    public static void stop() {
        server.stop();
    }

    /**
     * Runs the request with the backend taken away and waits for its failure; then a fresh seed comes back on the
     * same port (sign in again).
     */
    public static void failing(Runnable request) throws Exception {
        stop();
        request.run();
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        restart();
    }

    /**
     * Signs a seeded driver in through the app's own repository (password 123456), as the login screen does.
     */
    public static void login(String phone) {
        await(Injection.provideRepo().loginByPwd(phone, "123456", "test-device"));
    }

    /**
     * Subscribes to a data-layer call and runs the main looper until its reply arrives; an error fails the test.
     */
    public static <T> T await(Observable<T> call) {
        AtomicReference<T> reply = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(reply::set, error::set);
        idleUntil(() -> reply.get() != null || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return reply.get();
    }

    /**
     * Runs the main looper until the condition holds: replies come from the io threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}

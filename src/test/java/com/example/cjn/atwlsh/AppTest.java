package com.example.cjn.atwlsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: the backend stand-in on a free local port, the app's setting pointed at it,
 * MainActivity built under Robolectric, taps and typing, started screens followed by their Intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("atwlsh.backend", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("atwlsh.backend");
    }

    protected MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Signs a user in as a finished login does: an account on the backend and its token stored by the app. */
    protected User login(String phone) {
        User u = backend.user(phone);
        u.registered = true;
        App.editor.putString("phone", phone).putString("accessToken", backend.login(u)).commit();
        return u;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while a reply is on its way. */
    protected void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Builds the screen that the given one started last, checking its class. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    protected void tap(Activity in, int id) {
        View v = in.findViewById(id);
        assertNotNull("no view " + in.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    protected String text(Activity in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}

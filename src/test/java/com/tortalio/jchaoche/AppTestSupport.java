package com.tortalio.jchaoche;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;

import java.util.concurrent.Callable;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per test sandbox on a free port and points the app's setting
 * at it before the app first reads ApiUrl; waits on the paused main looper for replies.
 */
public final class AppTestSupport {
    public static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty("jc.api.prefix", SERVER.baseUrl());
    }

    /** The seeded user who has orders, bills and repayments. */
    public static final String PHONE = "13800000000";

    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the seeded user as logged in, as LoginActivity does after a login. */
    public static User logIn() {
        JsonObject row = SERVER.store().userByPhone(PHONE);
        User user = new User();
        user.setUid(row.get("UID").getAsString());
        user.setNickName(PHONE);
        user.setPassWord(row.get("PassWord").getAsString());
        UserPreferenceUtils.setLoginStatus(true);
        UserPreferenceUtils.updateCurrentUser(user);
        return user;
    }
}

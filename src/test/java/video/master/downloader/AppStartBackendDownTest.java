/*
 * Checks that app start survives an unreachable backend. Before the class it points the base URL
 * at a local port nobody listens on, so every call fails to connect; the tests then let the main
 * looper run and check that the stored user id and settings keep their initial values, and that a
 * 500 answer to registration leaves the device unregistered.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import api.RetrofitClient;
import app.core.CreateUserCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import video.master.downloader.model.CreateUserResponse;
import video.master.downloader.utlis.AppConfigNew;

/** Job 2 when the backend cannot be reached: the calls fail quietly and the app keeps running unregistered. */
@RunWith(RobolectricTestRunner.class)
public class AppStartBackendDownTest {
    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        int port;
        // Port 0 asks the system for a free port; closing the socket at once leaves that port with
        // no listener, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set in @BeforeClass, before Robolectric creates the application for each test, so the
        // app's client starts with this URL.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    @Test
    public void aFailedStartLeavesTheAppRunningUnregistered() throws Exception {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        // About 2 seconds of main-looper time plus 1 second of real sleep, letting the failed
        // background calls return and their callbacks run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Still "DNF", the value the backend tests wait to see replaced once registration and
        // settings succeed.
        assertEquals("DNF", app.getPref().getString("userID"));
        assertEquals("DNF", app.getPref().getString("response_string"));
    }

    @Test
    public void anErrorAnswerToTheRegistrationLeavesTheDeviceUnregistered() {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        MediaType json = MediaType.get("application/json; charset=utf-8");
        Call<CreateUserResponse> call = app.apiService.createUser(RequestBody.create("{}", json));
        // Calls the callback directly with a 500 answer, so no network is involved; the call is
        // passed only because onResponse takes one.
        new CreateUserCallback(app, "India").onResponse(call, Response.error(500, ResponseBody.create("{\"success\":false}", json)));
        assertEquals("DNF", app.getPref().getString("userID"));
        assertFalse(app.getPref().getBoolean("isRegistered"));
    }
}

/*
 * Gives the Robolectric tests a shared harness: before each test it drops the active network,
 * clears CongressRepository's singleton and binds NetworkService, and after it stops any local
 * server. Subclasses build rows with congress and save, start activities with start and
 * waitForNextActivity, pump the main looper with idleUntil while background threads work, and read
 * the list back as text with screen. The tests that fetch call serve and goOnline before starting
 * MainActivity.
 */
package it.syvelio.tmtworld.congress;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import it.syvelio.tmtworld.congress.api.NetworkService;
import it.syvelio.tmtworld.congress.database.CongressRepository;
import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android would join it: each test starts offline, with a new
 * database and NetworkService bound; serve puts a site on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured in a field initializer, before offlineWithNewDatabase clears it, so goOnline can
     * put the same network back.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();
    private HttpServer server;
    /** How many requests the served site has answered. */
    protected final AtomicInteger requests = new AtomicInteger();

    @Before
    public void offlineWithNewDatabase() throws Exception {
        // A null active network means offline; the tests expect no request unless goOnline is
        // called.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The repository is a singleton that would keep the last test's database open.
        Field instance = CongressRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; the next getInstance call finds no
        // instance to reuse.
        instance.set(null, null);
        bindNetworkService();
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    /** Serves the page on 127.0.0.1 with the given status and points the app at it; stopServer closes its port. */
    protected void serve(int status, String page) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            // For an empty page the length is 0, which this server takes as a chunked reply that
            // ends empty when the stream closes.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("congress.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/congress/");
    }

    protected static Congress congress(int id, String title, String from, String to) {
        Congress congress = new Congress();
        congress.setId(id);
        congress.setTitle(title);
        congress.setDateFrom(from);
        congress.setDateTo(to);
        return congress;
    }

    protected void save(Congress... congresses) {
        // Goes through the repository singleton that offlineWithNewDatabase cleared, so the rows
        // land in this test's database.
        CongressRepository.getInstance(app).saveCongresses(Arrays.asList(congresses));
    }

    protected void goOnline() {
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    protected static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must carry an explicit component; the class is looked up by name and must
        // extend Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Binds NetworkService as Android would: Robolectric binds no service by itself. */
    private void bindNetworkService() {
        Intent intent = new Intent(app, NetworkService.class);
        // setupService creates the service and runs its onCreate; the binder from its onBind is
        // then handed to any bindService for this intent.
        NetworkService service = Robolectric.setupService(NetworkService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, NetworkService.class), service.onBind(intent));
    }

    protected static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // peek leaves the intent queued, so the get below still returns it and removes it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the UI thread's messages until the condition holds, for at most 20 s. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms make the 20 s; on timeout the loop returns quietly and the caller's
        // next assert shows the failure.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The texts the main screen shows: a line a row, or the empty view's text. */
    protected static String screen(MainActivity main) {
        ListView list = main.findViewById(R.id.listView);
        // An empty adapter means the empty view is showing, so its text, such as the loading or
        // error message, stands for the whole screen.
        if (list.getAdapter().isEmpty())
            return ((TextView) main.findViewById(R.id.listView_empty)).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            text.append(texts(list.getAdapter().getView(i, null, list)).trim()).append('\n');
        return text.toString();
    }

    private static String texts(View view) {
        // Buttons count too, being TextViews; a hidden or empty text adds nothing, and each kept
        // text ends in one space.
        if (view instanceof TextView)
            return view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0 ? ((TextView) view).getText() + " " : "";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}

/*
 * Checks AppConfig's URL helpers under Robolectric, mostly against the app's own resources, which
 * the assertions show give host localhost, folder portal and login path login. A helper builds a
 * Context whose Resources return injected strings, so trimming and slash joining can be tried with
 * untidy input. The assertions pin down HTTPS only, a case-insensitive whole-host match, a
 * case-sensitive installation prefix ending in a slash, and a login page matched by path while
 * query and fragment are ignored.
 */
package br.com.pelrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The app's context, but with other settings; Context.getString is final, so Resources answers. */
    private Context settings(String baseUrl, String folder, String loginPath) {
        Resources base = app.getResources();
        // Reuses the real assets, metrics and configuration; only getString(int) is replaced.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                if (id == R.string.web_base_url) {
                    return baseUrl;
                }
                // Every id but the first two answers loginPath, so the override holds only while
                // AppConfig reads just these three strings.
                return id == R.string.installation_folder ? folder : loginPath;
            }
        };
        // Everything else still goes to the application context; only getResources is swapped.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void buildsUrlsWithOneSlashAtEachJoin() {
        Context context = settings(" https://localhost// ", " /portal/ ", " //login ");
        assertEquals("https://localhost", AppConfig.baseUrl(context));
        assertEquals("https://localhost/portal/", AppConfig.installationBaseUrl(context));
        assertEquals("https://localhost/portal/login", AppConfig.startUrl(context));
    }

    @Test
    public void trustsOnlyHttpsOnTheConfiguredHost() {
        // An uppercase host still matches, so the host comparison ignores case.
        assertTrue(AppConfig.isTrustedUrl(app, "https://LOCALHOST/anything"));
        assertFalse(AppConfig.isTrustedUrl(app, null));
        assertFalse(AppConfig.isTrustedUrl(app, " "));
        assertFalse(AppConfig.isTrustedUrl(app, "localhost/portal/login"));
        assertFalse(AppConfig.isTrustedUrl(app, "http://localhost/portal/login"));
        // A longer host that only begins with the configured one fails, so the whole host must
        // match.
        assertFalse(AppConfig.isTrustedUrl(app, "https://localhost.example.org/portal/login"));
        // A base URL without a scheme gives an empty trusted host.
        assertEquals("", AppConfig.trustedHost(settings("localhost", "portal", "login")));
    }

    @Test
    public void installationPrefixIsCaseSensitiveAndEndsWithSlash() {
        assertTrue(AppConfig.isInstallationUrl(app, "https://localhost/portal/avisos?id=1"));
        assertFalse(AppConfig.isInstallationUrl(app, "https://localhost/Portal/avisos"));
        // The compared prefix includes the trailing slash, which rejects both this URL and portalx
        // below.
        assertFalse(AppConfig.isInstallationUrl(app, "https://localhost/portal"));
        assertFalse(AppConfig.isInstallationUrl(app, "https://localhost/portalx/avisos"));
    }

    @Test
    public void loginPageIsMatchedByPathAlone() {
        assertTrue(AppConfig.isLoginUrl(app, "https://localhost/portal/login?next=avisos#form"));
        // The trailing slash changes the path and fails, while query and fragment above were
        // ignored.
        assertFalse(AppConfig.isLoginUrl(app, "https://localhost/portal/login/"));
        assertFalse(AppConfig.isLoginUrl(app, "http://localhost/portal/login"));
    }
}

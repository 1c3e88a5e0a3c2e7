/*
 * Builds the app's web URLs from string resources and checks incoming URLs against them. baseUrl
 * and installationFolder clean up the configured values, installationBaseUrl joins them, and
 * startUrl adds the login path. isTrustedUrl requires HTTPS and the base URL's host.
 * isInstallationUrl and isLoginUrl only answer true after that check passes.
 */
package br.com.pelrotor;

import android.content.Context;
import android.net.Uri;

public final class AppConfig {
    private AppConfig() {
    }

    public static String baseUrl(Context context) {
        String value = context.getString(R.string.web_base_url).trim();
        return trimTrailingSlash(value);
    }

    public static String installationFolder(Context context) {
        String value = context.getString(R.string.installation_folder).trim();
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public static String installationBaseUrl(Context context) {
        return baseUrl(context) + "/" + installationFolder(context) + "/";
    }

    public static String startUrl(Context context) {
        String path = context.getString(R.string.web_login_path).trim();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return installationBaseUrl(context) + path;
    }

    public static String trustedHost(Context context) {
        try {
            // Any parse failure returns an empty host instead of throwing.
            String host = Uri.parse(baseUrl(context)).getHost();
            return host != null ? host : "";
        } catch (Exception ignored) {
            return "";
        }
    }

    public static boolean isTrustedUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A null or differently named scheme fails here; the comparison ignores case.
            if (!"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            String host = trustedHost(context);
            return host.equalsIgnoreCase(uri.getHost());
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isInstallationUrl(Context context, String url) {
        // Unlike the host check, this prefix match is a plain case-sensitive string comparison.
        return isTrustedUrl(context, url) && url.startsWith(installationBaseUrl(context));
    }

    public static boolean isLoginUrl(Context context, String url) {
        if (!isTrustedUrl(context, url)) {
            return false;
        }
        try {
            Uri current = Uri.parse(url);
            Uri login = Uri.parse(startUrl(context));
            // Only paths are compared, so query strings and fragments are ignored; two null paths
            // count as equal.
            return safeEquals(current.getPath(), login.getPath());
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean safeEquals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    private static String trimTrailingSlash(String value) {
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}

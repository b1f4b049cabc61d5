package com.pelredor.superslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebSettings;

import com.facebook.applinks.AppLinkData;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launchers against the app's server, played by MockWebServer over HTTPS at the "authority" setting. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String SUCCESS = "{\"success\":\"true\",\"next\":\"https://localhost/offer\"}";
    private static MockWebServer server;

    @Before
    public void startServer() throws Exception {
        if (server != null) {
            return;
        }
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("localhost", certificate.certificate());
        File file = File.createTempFile("trusted", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trusted.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        String authority = RuntimeEnvironment.getApplication().getString(R.string.authority);
        server.start(Integer.parseInt(authority.substring(authority.indexOf(':') + 1)));
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    /** Starts a launcher whose request the server answers with answer, and waits until it finishes. */
    private static <T extends Activity> T launch(Class<T> launcher, String answer) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(answer));
        T activity = Robolectric.buildActivity(launcher).create().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        return activity;
    }

    /** Plays the Play Store app, whose install referrer service answers referrer. */
    private static void playStoreAnswers(String referrer) {
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300;
        shadowOf(packages).installPackage(store);
        ResolveInfo found = new ResolveInfo();
        found.serviceInfo = new ServiceInfo();
        found.serviceInfo.packageName = service.getPackageName();
        found.serviceInfo.name = service.getClassName();
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        shadowOf(packages).addResolveInfoForIntent(bind, found);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    private static RecordedRequest request() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void organicLaunchOpensTheServersPage() throws Exception {
        playStoreAnswers("utm_source=google-play&utm_medium=organic");
        App app = launch(App.class, SUCCESS);
        RecordedRequest request = request();
        String screen = started(app);
        System.out.println("server received: " + request.getRequestLine() + "\nscreen opened: " + screen);

        HttpUrl url = request.getRequestUrl();
        assertEquals(Arrays.asList(app.getString(R.string.path1), app.getString(R.string.hello), ""), url.pathSegments());
        assertEquals("false", url.queryParameter("is_facebook"));
        assertTrue(url.queryParameterNames().contains("advertiser_id"));
        assertEquals(app.getString(R.string.fb_app_id), url.queryParameter("app_id"));
        assertEquals("utm_source=google-play&utm_medium=organic", url.queryParameter("referrer"));
        assertEquals("1", url.queryParameter("app_launches"));
        assertEquals(WebSettings.getDefaultUserAgent(app), request.getHeader("User-Agent"));
        assertEquals(ViewClass.class.getName(), screen);
        assertEquals("https://localhost/offer", app.store.preferences.getString("url", null));
    }

    @Test
    public void deepLinkLaunchSendsTheLinksPathAndQuery() throws Exception {
        AppLinkData.deferred = new AppLinkData(Uri.parse("superslots://offer/spring?target_url=bonus&campaign=7"));
        try {
            App app = launch(App.class, SUCCESS);
            HttpUrl url = request().getRequestUrl();
            assertEquals("spring", url.pathSegments().get(2));
            assertEquals("true", url.queryParameter("is_facebook"));
            assertEquals("bonus", url.queryParameter("target_url"));
            assertEquals("7", url.queryParameter("campaign"));
            assertEquals("bonus", app.store.preferences.getString("target_url", null));
        } finally {
            AppLinkData.deferred = null;
        }
    }

    @Test
    public void anyOtherAnswerOpensTheGameAndLaunchesAreCounted() throws Exception {
        App first = launch(App.class, "{\"success\":\"false\"}");
        request();
        Intent game = shadowOf(first).getNextStartedActivity();
        assertEquals(CompatG.class.getName(), game.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, game.getFlags());

        launch(App.class, "{\"success\":\"no\"}");
        assertEquals("2", request().getRequestUrl().queryParameter("app_launches"));

        App broken = launch(App.class, "not json");
        request();
        assertEquals(CompatG.class.getName(), started(broken));
    }

    @Test
    public void launchesWithoutThePlayStoresReferrer() throws Exception {
        launch(App.class, SUCCESS);
        HttpUrl url = request().getRequestUrl();
        assertEquals("null", url.queryParameter("referrer"));
        assertEquals("1", url.queryParameter("app_launches"));
    }

    @Test
    public void proActLaunchesThroughItsOwnClasses() throws Exception {
        ProAct act = launch(ProAct.class, SUCCESS);
        assertEquals("1", request().getRequestUrl().queryParameter("app_launches"));
        assertEquals(ViewClass.class.getName(), started(act));
        assertEquals("https://localhost/offer", act.prefHelper.preferences.getString("url", null));

        ProAct broken = launch(ProAct.class, "not json");
        request();
        assertEquals(CompatG.class.getName(), started(broken));
    }
}

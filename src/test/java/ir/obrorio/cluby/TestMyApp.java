package ir.obrorio.cluby;

import com.google.firebase.FirebaseApp;

/**
 * The application the manifest names, with the one host step Robolectric skips: the manifest's
 * FirebaseInitProvider, which on a device starts Firebase before the application's onCreate.
 * Robolectric uses this class in place of MyApp because of its name.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}

package in.mc.recruit.dev;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): runs AppLauncher through Robolectric outside surefire (see exec:exec@run-app in pom.xml). */
public final class RunApp {
    public static void main(String[] args) throws UnsupportedEncodingException {
        // the screens' texts and the server's log are Chinese: print UTF-8 whatever the locale
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8"));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        if (args.length > 0) {
            System.setProperty("app.commands", String.join(" ", args));
        }
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(r.wasSuccessful() && r.getRunCount() == 1 ? 0 : 1);
    }
}

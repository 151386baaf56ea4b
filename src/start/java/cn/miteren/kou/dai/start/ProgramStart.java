/*
 * Runs the app end to end as one JUnit test. Each loop prints the current activity and its visible
 * texts, may tap one requested text, and then waits for the next activity the app starts. The run
 * ends when no activity starts within the wait.
 */
package cn.miteren.kou.dai.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * The program's start under Robolectric, its host here: the stand-in backend starts (see stubs/backend),
 * the application is created from the
 * manifest, the primary storage is mounted, as a phone has it, and its permissions are granted, the launcher activity opens, and every screen
 * that follows is printed. -Dpress="text,text" taps those texts, one per screen, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        StandInServer backend = StandInServer.start();
        Screens.mountStorage();
        Screens.grantStorage();
        Screens screens = new Screens();
        // An unset or empty property gives no presses; otherwise the value is split on commas, so
        // a text to press cannot itself contain a comma.
        String[] presses = System.getProperty("press", "").isEmpty() ? new String[0] : System.getProperty("press").split(",");
        Activity activity = screens.launch();
        int pressed = 0;
        while (activity != null) {
            System.out.println("SCREEN " + activity.getClass().getName() + " " + screens.texts());
            // At most one press per screen; a text not found on this screen is not used up and is
            // tried again on the next one.
            if (pressed < presses.length && screens.press(presses[pressed])) {
                System.out.println("PRESSED " + presses[pressed++]);
            }
            // Three seconds of real time without a new activity returns null and ends the loop.
            activity = screens.next(3000);
        }
        // Reached only when the loop ends without an exception.
        backend.stop();
    }
}

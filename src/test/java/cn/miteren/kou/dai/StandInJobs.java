/*
 * Base for JUnit job tests: JUnit runs these @Before and @After methods around each test, the
 * superclass @Before ahead of any in a subclass, so a subclass set-up already finds the server
 * running.
 */
package cn.miteren.kou.dai;

import org.junit.After;
import org.junit.Before;

import backend.StandInServer;
import backend.Store;
import cn.miteren.kou.dai.start.Screens;

/** A job test's set-up: the stand-in started, with storage mounted and allowed, before each test, and stopped after it. */
public abstract class StandInJobs {

    protected StandInServer server;
    /** The signed-in user, in the test classes that sign one in (SignedIn.user). */
    protected Store.User user;
    /**
     * JUnit makes a new instance for each test, so every test starts with its own Screens.
     */
    protected final Screens screens = new Screens();

    @Before
    public void startStandIn() throws Exception {
        server = StandInServer.start();
        Screens.mountStorage();
        Screens.grantStorage();
    }

    @After
    public void stopStandIn() throws Exception {
        server.stop();
    }
}

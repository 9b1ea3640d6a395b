package com.melvenex.iFOX.jobs;

import com.melvenex.iFOX.AppHarness;

import org.junit.After;
import org.junit.Before;

import imserver.ImServer;

/** The server stand-in each job test runs against: started with its seed before the test, stopped after. */
public abstract class JobTestBase {
    protected ImServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}

package com.zaltetix.jointCloud;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import cloudserver.CloudServer;

/** A test class against one stand-in server, started before its tests and stopped after them. */
public abstract class ServerTest {
    protected static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}

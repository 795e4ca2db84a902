/*
 * Starts a DnsServer on port 15353, asks it for the A record of localhost through the JNDI DNS
 * provider, and expects 127.0.0.1.
 */
package com.evbetor.gudang138.testutils;

import static org.junit.Assert.assertEquals;

import javax.naming.directory.InitialDirContext;
import org.junit.Test;

public class DnsServerTest {
    @Test(timeout = 5000)
    public void answersQueries() throws Exception {
        DnsServer server = new DnsServer(15353);
        server.start();
        // Gives the server thread time to bind before querying.
        Thread.sleep(500);
        assertEquals("127.0.0.1", new InitialDirContext()
                .getAttributes("dns://127.0.0.1:15353/localhost", new String[] {"A"}).get("A").get());
        server.close();
        server.join();
    }
}

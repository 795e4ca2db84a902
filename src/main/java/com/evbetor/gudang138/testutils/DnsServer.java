/*
 * Runs a UDP listener on its own thread: run() binds the given port, then hands each received
 * datagram, with the shared socket, to a Resolver task on a ten-thread pool. close() needs run()
 * to have created the socket, and closing it ends the receive loop.
 */
package com.evbetor.gudang138.testutils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DnsServer extends Thread {
    ExecutorService mThreadPool = Executors.newFixedThreadPool(10);
    private int mPort;
    DatagramSocket mSocket;

    public DnsServer(int port) {
        mPort = port;
    }

    @Override
    public void run() {
        try {
            mSocket = new DatagramSocket(mPort);
            while (!mSocket.isClosed()) {
                try {
                    // Each datagram gets a fresh buffer because a pool task may still read it
                    // while the next receive runs; longer datagrams are truncated to this size.
                    byte[] buffer = new byte[576];
                    DatagramPacket udpPacket = new DatagramPacket(buffer, buffer.length);
                    mSocket.receive(udpPacket);
                    mThreadPool.submit(new Resolver(mSocket, udpPacket));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        mSocket.close();
        mThreadPool.shutdown();
    }
}

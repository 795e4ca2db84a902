/*
 * Turns one received DNS query into a response in the same buffer, appending records resolved
 * through InetAddress, and sends it back through the given socket.
 */
package com.evbetor.gudang138.testutils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

class Resolver implements Runnable {
    DatagramSocket mSocket;
    DatagramPacket mPacket;

    Resolver(DatagramSocket socket, DatagramPacket packet) {
        mSocket = socket;
        mPacket = packet;
    }

    @Override
    public void run() {
        ByteBuffer reply = ByteBuffer.wrap(mPacket.getData());
        String name = "";
        // Question labels follow the 12-byte header, each a length byte then text, until a zero
        // byte.
        int end = 12;
        for (int length; (length = reply.get(end)) != 0; end += length + 1) {
            name += (name.isEmpty() ? "" : ".") + new String(reply.array(), end + 1, length);
        }
        short type = reply.getShort(end + 1);
        // Sets the response bit and recursion-available with rcode 0, then the counts: one
        // question and zero answers, authority and additional records.
        reply.put(2, (byte) (reply.get(2) | 0x80)).put(3, (byte) 0x80).putLong(4, 1L << 48);
        // Skips the zero byte, the type and the class.
        reply.position(end + 5);
        try {
            for (InetAddress address : InetAddress.getAllByName(name)) {
                byte[] ip = address.getAddress();
                if (type == (ip.length == 4 ? 1 : 28)) {
                    // Pointer 0xc00c reuses the question name; class IN, TTL 60.
                    reply.putShort((short) 0xc00c).putShort(type).putShort((short) 1).putInt(60)
                            .putShort((short) ip.length).put(ip);
                    reply.putShort(6, (short) (reply.getShort(6) + 1));
                }
            }
        } catch (UnknownHostException e) {
            // Rcode 3, name error.
            reply.put(3, (byte) 0x83);
        }
        mPacket.setLength(reply.position());
        try {
            mSocket.send(mPacket);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

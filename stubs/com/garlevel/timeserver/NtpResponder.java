/*
 * Stand-in for the time server that dailyrewards.RewardEngine asks over NTP: a small NTP responder on the
 * loopback address that answers client requests (NTP v3/v4) with this machine's clock. RewardEngine reaches it
 * through the system property "defenderheroes.timeserver" = "127.0.0.1:<port>".
 */
package com.garlevel.timeserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

public class NtpResponder implements Runnable {

	/** Reference id of a server that keeps time by its own clock ("LOCL"). */
	private static final int LOCAL_CLOCK_ID = 0x4C4F434C;

	private DatagramSocket socket;
	private Thread thread;

	/** Listens on 127.0.0.1 at this port (0: any free port) and returns the port it got. */
	public synchronized int start(int port) throws IOException {
		if (socket != null) {
			throw new IllegalStateException("already started");
		}
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		thread = new Thread(this, "ntp-responder");
		thread.setDaemon(true);
		thread.start();
		return socket.getLocalPort();
	}

	public synchronized void stop() {
		if (socket == null) {
			return;
		}
		socket.close();
		try {
			thread.join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		socket = null;
		thread = null;
	}

	@Override
	public void run() {
		DatagramSocket server = socket;
		byte[] buffer = new byte[512];
		while (!server.isClosed()) {
			try {
				DatagramPacket in = new DatagramPacket(buffer, buffer.length);
				server.receive(in);
				TimeStamp received = TimeStamp.getCurrentTime();
				// Only well-formed client requests (48 bytes at least, mode 3) are answered.
				if (in.getLength() < 48) {
					continue;
				}
				NtpV3Impl request = new NtpV3Impl();
				request.setDatagramPacket(in);
				if (request.getMode() != NtpV3Packet.MODE_CLIENT) {
					continue;
				}
				server.send(answer(request, received, in));
			} catch (IOException e) {
				if (!server.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	private static DatagramPacket answer(NtpV3Packet request, TimeStamp received, DatagramPacket in) {
		NtpV3Impl reply = new NtpV3Impl();
		reply.setLeapIndicator(NtpV3Packet.LI_NO_WARNING);
		reply.setVersion(request.getVersion());
		reply.setMode(NtpV3Packet.MODE_SERVER);
		// Stratum 1 and precision -10 are fixed here, while a real NTP server reports its own
		// stratum and its measured clock precision.
		reply.setStratum(1);
		reply.setPoll(request.getPoll());
		reply.setPrecision(-10);
		reply.setReferenceId(LOCAL_CLOCK_ID);
		// The reference time is the request's receive time, while a real server gives the time its
		// clock was last set or corrected.
		reply.setReferenceTime(received);
		reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
		reply.setReceiveTimeStamp(received);
		reply.setTransmitTime(TimeStamp.getCurrentTime());
		DatagramPacket out = reply.getDatagramPacket();
		out.setSocketAddress(in.getSocketAddress());
		return out;
	}
}

package com.garlevel.timeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.time.Duration;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;
import org.junit.Test;

public class NtpResponderTest {

	@Test
	public void answersAnNtpClientWithThisMachinesTime() throws Exception {
		NtpResponder responder = new NtpResponder();
		int port = responder.start(0);
		NTPUDPClient client = new NTPUDPClient();
		client.setDefaultTimeout(Duration.ofSeconds(5));
		try {
			TimeInfo info = client.getTime(InetAddress.getLoopbackAddress(), port);
			long served = info.getMessage().getTransmitTimeStamp().getTime();
			assertEquals(NtpV3Packet.MODE_SERVER, info.getMessage().getMode());
			assertTrue(Math.abs(served - System.currentTimeMillis()) < 2000);
		} finally {
			client.close();
			responder.stop();
		}
	}
}

/*
 * Sends periodic keep-alive packets over a shared UDP socket to every address in PorxyClient's
 * alive map and prunes addresses not heard from recently. start schedules the task with the
 * interval as both first delay and period, and stop cancels it for good. When a pruned address is
 * the current proxy in DiscoveryInfo, the NAT state is reset and the proxy connection counter
 * returns to zero.
 */
package tv.fun.com.funnet.nat;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 保持proxy连接存活.
 * 
 */
public class ConnectAlive {
	/** The Constant TAG. */
	private static final String TAG = "ConnectAlive";

	/** The timer. */
	private Timer mTimer;

	/** The timer task. */
	private TimerTask mTimerTask;

	/** The m beat time. */
	private int mBeatTime;

	/**
	 * 构造ConnectAlive.
	 *
	 * @param dataSocket
	 *            the data socket
	 * @param intervalTime
	 *            the interval time
	 */
	public ConnectAlive(final DatagramSocket dataSocket, int intervalTime) {
		// Each instance gets its own timer thread, named with a shared counter that increments on
		// every construction.
		mTimer = new Timer("nat timer"+String.valueOf(DiscoveryInfo.timerThreadNum++));
		mBeatTime = intervalTime * 1000;
		mTimerTask = new TimerTask() {
			@Override
			public void run() {

				try {
					// keep-alive header: type 9, no attributes
					MessageHeader sendHM = new MessageHeader(9, 0, 0);
					byte[] sendBuffer = sendHM.getBytes();
					ConcurrentHashMap<String, Long> addressMaps = PorxyClient.getInstance().getAliveAddressList();
					long curTime = System.currentTimeMillis();
					Iterator<String> it = addressMaps.keySet().iterator();
					String address;
					Long lastHeard;
					String[] ipAndPort;
					String ip = null;
					int port = 0;
					// Keys are ip and port joined by an underscore; a key without one or with a
					// non-numeric port throws and ends this round through the catch, so later
					// addresses wait for the next tick.
					while (it.hasNext()) {
						address = it.next();
						lastHeard = addressMaps.get(address);
						ipAndPort = address.split("_");
						ip = ipAndPort[0];
						port = Integer.valueOf(ipAndPort[1]);
						// The cutoff is 20 seconds plus one interval: with intervalTime 10,
						// mBeatTime is 10000 ms and an address silent for over 30000 ms is
						// dropped.
						if (curTime - lastHeard > 20000 + mBeatTime) {
							if (ip.equals(DiscoveryInfo.getProxyIp()) && port == DiscoveryInfo.getProxyPort())
								{
								DiscoveryInfo.setNatSuccess(false);
								DiscoveryInfo.setProxyIp(null);
								DiscoveryInfo.setProxyPort(0);
								PorxyClient.getInstance().mConnectPorxyNum.set(0);
							}

							// Removing during iteration works because the map is a
							// ConcurrentHashMap, whose key iterator does not throw on concurrent
							// changes.
							addressMaps.remove(address);
							Log.d(TAG, "off line .ip:" + ip + ", port:" + port);
							continue;
						}
						SocketAddress sendAddress = new InetSocketAddress(InetAddress.getByName(ip), port);
						DatagramPacket sendPacket = new DatagramPacket(sendBuffer, sendBuffer.length, sendAddress);
						dataSocket.send(sendPacket);
						Log.d(TAG, "keep alive Request sent.ip:" + ip + ", port:" + port);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Start.
	 */
	public void start() {
		mTimer.schedule(mTimerTask, this.mBeatTime, this.mBeatTime);
	}

	/**
	 * Stop.
	 */
	public void stop() {
		mTimer.cancel();
		mTimerTask.cancel();
		// With the fields nulled, start cannot be called again on this instance; a new
		// ConnectAlive is needed.
		mTimer = null;
		mTimerTask = null;
	}
}

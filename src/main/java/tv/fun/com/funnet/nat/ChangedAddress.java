/*
 * Holds a proxy address read from a fastjson object's "proxyIp" and "proxyPort" fields; the
 * constructor throws if the ip cannot be resolved, since InetAddress.getByName may perform a DNS
 * lookup.
 */
package tv.fun.com.funnet.nat;

import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;

public class ChangedAddress {

	/** proxy的ip. */
	private InetAddress porxyIp = null;

	/** proxy的port. */
	private int porxyPort = 0;

	/**
	 * 构造ChangedAddress.
	 *
	 * @param keyObj
	 *            json中的对象
	 * @throws Exception
	 */
	public ChangedAddress(JSONObject keyObj) throws Exception {
		String address = keyObj.getString("proxyIp");
		porxyIp = InetAddress.getByName(address);
		porxyPort = keyObj.getIntValue("proxyPort");
	}

	/**
	 * 得到proxy的ip.
	 *
	 * @return
	 */
	public InetAddress getPorxyIp() {
		return porxyIp;
	}

	/**
	 * 得到proxy的port.
	 *
	 * @return
	 */
	public int getPorxyPort() {
		return porxyPort;
	}
}

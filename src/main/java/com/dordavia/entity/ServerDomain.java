package com.dordavia.entity;

import com.c.a.a.c_2;

/**
 * Server host names, each mapped from the key named in its annotation; none of the values is
 * checked or normalised here.
 */
public class ServerDomain {
	@c_2(a="server_name")
	private String serverName;
	@c_2(a="account_domain")
	private String accountDomain;
	@c_2(a="zrb_domain")
	private String zrbDomain;
	@c_2(a="root_domain")
	private String rootDomain;
	@c_2(a="wap_domain")
	private String wapDomain;



	public String getWapDomain() {
		return wapDomain;
	}

	public void setWapDomain(String wapDomain) {
		this.wapDomain = wapDomain;
	}

	public String getZrbDomain() {
		return zrbDomain;
	}

	public void setZrbDomain(String zrbDomain) {
		this.zrbDomain = zrbDomain;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getAccountDomain() {
		return accountDomain;
	}

	public void setAccountDomain(String accountDomain) {
		this.accountDomain = accountDomain;
	}

	public String getRootDomain() {
		return rootDomain;
	}

	public void setRootDomain(String rootDomain) {
		this.rootDomain = rootDomain;
	}

	@Override
	public String toString() {
		// Prints every host name, including the literal "null" for any that was never set.
		return "ServerDomain{" +
				"serverName='" + serverName + '\'' +
				", accountDomain='" + accountDomain + '\'' +
				", zrbDomain='" + zrbDomain + '\'' +
				", rootDomain='" + rootDomain + '\'' +
				", wapDomain='" + wapDomain + '\'' +
				'}';
	}
}

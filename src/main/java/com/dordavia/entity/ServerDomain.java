/*
 * Holds a set of host strings that Gson reads from server_name, account_domain, zrb_domain,
 * root_domain and wap_domain. Each stays null until set or parsed, and the accessors neither
 * validate nor normalize them.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

public class ServerDomain {
	@SerializedName("server_name")
	private String serverName;
	@SerializedName("account_domain")
	private String accountDomain;
	@SerializedName("zrb_domain")
	private String zrbDomain;
	@SerializedName("root_domain")
	private String rootDomain;
	@SerializedName("wap_domain")
	private String wapDomain;



	/**
	 * Each getter returns the string as stored, so a trailing slash or missing scheme in the JSON
	 * reaches callers unchanged.
	 */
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
		// Values are wrapped in single quotes, so a missing domain prints as 'null' and an empty
		// one as ''.
		return "ServerDomain{" +
				"serverName='" + serverName + '\'' +
				", accountDomain='" + accountDomain + '\'' +
				", zrbDomain='" + zrbDomain + '\'' +
				", rootDomain='" + rootDomain + '\'' +
				", wapDomain='" + wapDomain + '\'' +
				'}';
	}
}

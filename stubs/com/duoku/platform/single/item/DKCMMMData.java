package com.duoku.platform.single.item;

/**
 * Stand-in for the Baidu (Duoku) SDK's China Mobile MM data: app info and the MM pay code.
 */
public class DKCMMMData {
	private String appId;
	private String appKey;
	private String userdata;
	private int skin;
	private String paycode;

	public DKCMMMData(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void setUserdata(String userdata) {
		this.userdata = userdata;
	}

	public void setSKIN(int skin) {
		this.skin = skin;
	}

	public void setPaycode(String paycode) {
		this.paycode = paycode;
	}

	public String getPaycode() {
		return paycode;
	}
}

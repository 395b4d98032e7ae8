package com.duoku.platform.single.item;

/**
 * Stand-in for the Baidu (Duoku) SDK's item to buy: its id, price in yuan, title and user data.
 */
public class GamePropsInfo {
	private String propsId;
	private String price;
	private String title;
	private String userdata;

	public GamePropsInfo(String propsId, String price, String title, String userdata) {
		this.propsId = propsId;
		this.price = price;
		this.title = title;
		this.userdata = userdata;
	}

	public String getPropsId() {
		return propsId;
	}

	public String getPrice() {
		return price;
	}
}

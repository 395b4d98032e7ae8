/*
 * Pairs each distribution channel with a numeric id and a payment type, and parse maps an id back
 * to its constant.
 */
package com.brivotor.lib.enums;

/**
 * 运营商类型 包含运营商名称，相应的支付方式 通过该类型来获取
 */
public enum A5AppFor {
	CHINAMOBILE(1, A5PayType.CM),
	CHINAUNICOM(2, A5PayType.CU),
	CHINATELECOM(3, A5PayType.CT),
	TENCENT(4, A5PayType.QQ),
	CHINAMOBILEMM(5, A5PayType.MM),
	SINA(6,A5PayType.MIX),
	THREESIXZERO(7,A5PayType.MIX),
	HUAWEI(8,A5PayType.MIX),
	CHINATELECOM_SNS(9,A5PayType.CT),
	HUIZHIGAME(10,A5PayType.MIX),
	OP(11,A5PayType.MIX),
	DUOKOO(12,A5PayType.MIX),
	CHINAMOBILEMMW(13,A5PayType.MMW),
	CTESTORE(14,A5PayType.CTE),
	BAIDUSTORE(15,A5PayType.BAIDU),
	OTHER(999, A5PayType.MIX);
	private final static int OTHERCHANNELID  = 999;
	/**
	 * Every constructor call overwrites this default with its own id.
	 */
	private int channelId = OTHERCHANNELID;
	private A5PayType a5PayType = null;
	A5AppFor(int channelId,A5PayType a5PayType){
		this.channelId = channelId;
		this.a5PayType = a5PayType;
	}
	/**
	 * 
	 *  获取channelId
	 *  */
	
	public int getChannelId() {
		return channelId;
	}
	/**
	 * 
	 *  通过运营商类型获取支付方式
	 * */
	public A5PayType getPayType() {
		return a5PayType;
	}
    
	/**
	 * 
	 * 解析channelId得到运营商类型
	 * */
	public static A5AppFor parse(int channelId) {
		// Scans in declaration order and stops at the first match, so parse(9) gives
		// CHINATELECOM_SNS with payment type CT, while an unknown id such as 42 falls back to
		// OTHER.
		A5AppFor rt = A5AppFor.OTHER;
		for (A5AppFor t : values()) {
			if (t.getChannelId() == channelId) {
				rt = t;
				break;
			}
		}
		return rt;
	}
}

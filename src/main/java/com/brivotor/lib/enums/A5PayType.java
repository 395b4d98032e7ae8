/*
 * The pay types a channel maps to; A5Lib.onCreate picks one pay implementation for each of them.
 */
package com.brivotor.lib.enums;

/**
 * 支付方式
 */
public enum A5PayType {
	CM, CU, CT, QQ, MM, MIX, MMW, CTE, BAIDU
}

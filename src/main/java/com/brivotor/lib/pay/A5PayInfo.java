package com.brivotor.lib.pay;

/**
 * 计费点信息
 */
public class A5PayInfo {
}

/*
 * Holds the command that a menu entry runs; the command is fixed at construction.
 */
package com.brivotor.lib.cmd;

/**
 * 菜单项，持有点击时执行的命令
 */
public class A5MenuItem {
	private A5Cmd cmd;

	public A5MenuItem(A5Cmd cmd) {
		this.cmd = cmd;
	}

	public A5Cmd getCmd() {
		return cmd;
	}
}

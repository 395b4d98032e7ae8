/*
 * A single-method command that a menu item runs when it is chosen.
 */
package com.brivotor.lib.cmd;

/**
 * 菜单命令
 */
public interface A5Cmd {
	public void action();
}

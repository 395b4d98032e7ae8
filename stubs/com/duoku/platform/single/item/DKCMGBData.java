package com.duoku.platform.single.item;

/**
 * Stand-in for the Baidu (Duoku) SDK's China Mobile game-base data; none is set.
 */
public class DKCMGBData {
}

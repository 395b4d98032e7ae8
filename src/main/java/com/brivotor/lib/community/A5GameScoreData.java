/*
 * A type with no fields; it is the argument type of A5Community.submitScore.
 */
package com.brivotor.lib.community;

public class A5GameScoreData {
}

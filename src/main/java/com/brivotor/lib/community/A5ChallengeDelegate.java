/*
 * An empty interface; it is the argument type of A5Community.setChallengeDelegate.
 */
package com.brivotor.lib.community;

public interface A5ChallengeDelegate {
}

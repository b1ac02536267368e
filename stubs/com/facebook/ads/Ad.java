/*
 * Stand-in for Facebook Audience Network's Ad, an ad service that no run here may reach.
 */
package com.facebook.ads;

public interface Ad {
}

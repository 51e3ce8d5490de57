/*
 * Stand-in for the ad SDK's ad request (com.google.ads); no ads are served.
 */
package com.google.ads;

public class AdRequest {
}
